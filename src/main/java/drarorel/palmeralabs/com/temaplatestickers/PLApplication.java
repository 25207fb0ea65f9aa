package drarorel.palmeralabs.com.temaplatestickers;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * Holds the in-app configuration that App sets and the sticker sources (label and URI lists,
 * parallel) that the loaders append to.
 */
public class PLApplication extends Application {

    public static String in_app_no_ads_sku;
    public static String pk_r_p;

    public static ArrayList<String> folders_list = new ArrayList<>();
    public static ArrayList<String> uri_content_list = new ArrayList<>();

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }

    public static String getStringPL(int id) {
        return context.getString(id);
    }

    /**
     * Stores the value in the app's default SharedPreferences under the given key.
     */
    public static void save_string(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
