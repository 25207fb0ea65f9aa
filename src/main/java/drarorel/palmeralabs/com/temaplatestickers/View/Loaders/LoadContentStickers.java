/*
 * Background loader that finds sticker content offered by other installed apps.
 * getContentProviders scans the content providers of installed packages and keeps those whose
 * authority contains a fixed fragment but is not this app's own authority. For each kept provider
 * it queries three paths and records a display label plus a URI for every result that has rows,
 * storing them in two parallel lists. loadInBackground runs that scan, appends both lists to the
 * shared PLApplication lists and returns them in a map under "folder" and "uri".
 */
package drarorel.palmeralabs.com.temaplatestickers.View.Loaders;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;
import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;
import drarorel.palmeralabs.com.temaplatestickers.PLApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoadContentStickers  extends AsyncTaskLoader<HashMap<String, ArrayList<String>>> {
    /**
     * Parallel lists: the label at index i names the entry whose URI is at index i of
     * uri_content_list_2.
     */
    private ArrayList<String> folders_list_2 = new ArrayList<>() ;
    private ArrayList<String> uri_content_list_2 = new ArrayList<>();

    private HashMap<String, ArrayList<String>> map2 = new HashMap<>();

    Context mContext;
    public LoadContentStickers(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Nullable
    @Override
    public HashMap<String, ArrayList<String>> loadInBackground() {

                // Once anything has been found, the cached map is returned and the shared
                // PLApplication lists are not appended to again. An empty result leaves this guard
                // open, so each later load rescans.
                if (folders_list_2.size() > 0) {
                    return map2;
                }


                this.getContentProviders();

                // Appends rather than replaces, because LoadStickers also adds its entries to
                // these shared lists.
                PLApplication.folders_list.addAll(folders_list_2);
                PLApplication.uri_content_list.addAll(uri_content_list_2);
                map2.put("folder",folders_list_2);
                map2.put("uri",uri_content_list_2);

        return map2;
    }

    @Override
    protected void onReset() {
        super.onReset();
        // ensure the loader is stopped
        onStopLoading();
    }

    public void getContentProviders() {
        String filesString="";
        String stickersString="";
        String foldersString="";
        try {
            try {
                PackageManager pm = PLApplication.getAppContext().getPackageManager();
                // GET_PROVIDERS fills PackageInfo.providers; a package with no providers leaves it
                // null, which is why the check below exists.
                List<PackageInfo> packs = PLApplication.getAppContext().getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);


                for (PackageInfo pi : packs) {
                    if (pi.providers!=null) {
                        for (ProviderInfo pri : pi.providers) {
                            if (pri.authority != null) {

                                if (pri.authority.contains("palmeralabs.template.com.ContentProvider.AssetsProvider") && !pri.authority.contains(BuildConfig.CONTENT_PROVIDER_URI.substring(10, 78))) {
                                    Cursor cursor_files;

                                    // The /files path: a result with rows adds one entry labelled
                                    // with the providing app's name.
                                    filesString= "content://"+pri.authority+"/files";
                                    cursor_files = PLApplication.getAppContext().getContentResolver().query(Uri.parse(filesString), null, null,null, null);

                                    if (cursor_files != null) {


                                        if (cursor_files.getCount() > 0) {

                                            uri_content_list_2.add(filesString);
                                            folders_list_2.add(pm.getApplicationLabel(pi.applicationInfo).toString());


                                        }
                                        cursor_files.close();

                                    }

                                    // The /stickers/files path uses the same label, so one app can
                                    // contribute two entries with identical labels.
                                    stickersString= "content://"+pri.authority+"/stickers/files";
                                    cursor_files = PLApplication.getAppContext().getContentResolver().query(Uri.parse(stickersString), null, null,null, null);
                                    if (cursor_files != null) {


                                        if (cursor_files.getCount() > 0) {

                                            uri_content_list_2.add(stickersString);
                                            folders_list_2.add(pm.getApplicationLabel(pi.applicationInfo).toString());


                                        }
                                        cursor_files.close();

                                    }

                                    // Each row returned by /stickers/folders supplies a file_name
                                    // that becomes both the label and the path segment of a
                                    // /<name>/files URI. That URI is added without checking
                                    // whether it returns rows.
                                    foldersString = "content://" + pri.authority + "/stickers/folders";
                                    cursor_files = PLApplication.getAppContext().getContentResolver().query(Uri.parse(foldersString), null, null, null, null);

                                    if (cursor_files != null) {

                                        if (cursor_files.getCount() > 0) {
                                            int file_name_column = cursor_files.getColumnIndex(DataBaseModel.COLUMN_NAME_FILE);
                                            String path = "";
                                            while (cursor_files.moveToNext()) {
                                                path = cursor_files.getString(file_name_column);
                                                uri_content_list_2.add("content://" + pri.authority + "/" + path + "/files");
                                                folders_list_2.add(path);

                                            }
                                        }
                                        cursor_files.close();

                                    }
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // Any exception, whether from package listing, the substring or a provider query,
                // ends the whole scan; entries collected before it remain in the lists.
                System.out.println("EXCEPTIO LEYENDO PAQUETES");

            }
        } catch (Throwable t) {
        }
        System.out.println("FINLY LEYENDO PAQUETES");

    }



}
