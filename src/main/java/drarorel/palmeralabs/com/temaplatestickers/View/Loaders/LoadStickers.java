/*
 * Background loader that collects this app's own sticker sources from its provider at
 * CONTENT_PROVIDER_URI. load_folders queries the root files table, a stickers/files path and a
 * folders listing. For each source that returns rows it adds a label and the matching URI to two
 * parallel lists. loadInBackground runs load_folders, appends the results to PLApplication's
 * shared lists and returns them under "folder" and "uri".
 */
package drarorel.palmeralabs.com.temaplatestickers.View.Loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;
import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;
import drarorel.palmeralabs.com.temaplatestickers.PLApplication;
import drarorel.palmeralabs.com.temaplatestickers.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LoadStickers  extends AsyncTaskLoader<HashMap<String, ArrayList<String>>> {
   private ArrayList<String> folders_list = new ArrayList<>() ;
   private ArrayList<String> uri_content_list = new ArrayList<>();

   private HashMap<String, ArrayList<String>> map = new HashMap<>();

    Context mContext;
    public LoadStickers(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Nullable
    @Override
    public HashMap<String, ArrayList<String>> loadInBackground() {

        // When the list is non-empty, the cached map is returned without reloading or appending to
        // the shared lists again; an empty result means the next load queries again.
        if (folders_list.size() > 0) {

            return map;
        }


        this.load_folders();

        PLApplication.folders_list.addAll(folders_list);
        PLApplication.uri_content_list.addAll(uri_content_list);
        map.put("folder",folders_list);
        map.put("uri",uri_content_list);

        return map;
    }

    @Override
    protected void onReset() {
        super.onReset();
        // ensure the loader is stopped
        onStopLoading();
    }

    public void load_folders() {
        System.out.println("BuildConfig.CONTENT_PROVIDER_URI________________________---"+BuildConfig.CONTENT_PROVIDER_URI);
        Cursor cursor_files = PLApplication.getAppContext().getContentResolver().query(Uri.parse(BuildConfig.CONTENT_PROVIDER_URI + DataBaseModel.TABLE_FILES), null, null, null, null);
                if (cursor_files.getCount() > 0) {
                    // The root files table is labelled with the app_name string.
                    folders_list.add(PLApplication.getStringPL(R.string.app_name));
                    uri_content_list.add(BuildConfig.CONTENT_PROVIDER_URI + DataBaseModel.TABLE_FILES);


                }
        cursor_files.close();

        cursor_files= PLApplication.getAppContext().getContentResolver().query(Uri.parse(BuildConfig.CONTENT_PROVIDER_URI+"stickers/files"),null,null,null,null);
        if (cursor_files!=null) {
            if (cursor_files.getCount()>0) {

                // stickers/files is labelled with the gccl_app_name string and is added only when
                // it has rows.
                folders_list.add(PLApplication.getStringPL(R.string.gccl_app_name));
                uri_content_list.add(BuildConfig.CONTENT_PROVIDER_URI + "stickers/files");


            }
            cursor_files.close();
        }
        //CargarCarpetas:

        cursor_files = PLApplication.getAppContext().getContentResolver().query(Uri.parse(BuildConfig.CONTENT_PROVIDER_URI + "folders"), null, null, null, null);
        // Each folder name from the listing is probed at <name>/files. Only folders whose probe
        // returns rows are added, labelled with the folder name itself.
        if (cursor_files != null && cursor_files.getCount() > 0) {
            int file_name_column = cursor_files.getColumnIndex(DataBaseModel.COLUMN_NAME_FILE);




            // The do-while reads a row before its first moveToNext, so moveToFirst is needed; the
            // count check above guarantees that a first row exists.
            cursor_files.moveToFirst();
                    do {
                        String path = cursor_files.getString(file_name_column);
                        Cursor cursor2 = PLApplication.getAppContext().getContentResolver().query(Uri.parse(BuildConfig.CONTENT_PROVIDER_URI + path + "/files"), null, null, null, null);
                        if (cursor2 != null && cursor2.getCount() > 0) {
                            folders_list.add(path);
                            uri_content_list.add(BuildConfig.CONTENT_PROVIDER_URI + path + "/files");
                        }
                        if (cursor2 != null) {
                            cursor2.close();
                        }
                    } while (cursor_files.moveToNext());

        }
        // Closing is skipped only when the folders query returned null.
        if (cursor_files != null) {
            cursor_files.close();
        }

    }

}
