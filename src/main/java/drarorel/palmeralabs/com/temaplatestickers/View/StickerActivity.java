/*
 * Shows the labels of sticker sources from two chained loaders in one list. The LoadStickers
 * listener adds its labels first and only then builds and starts LoadContentStickers, whose
 * listener appends its own. This app's labels therefore come before those of other apps.
 */
package drarorel.palmeralabs.com.temaplatestickers.View;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.loader.content.Loader;

import drarorel.palmeralabs.com.temaplatestickers.R;
import drarorel.palmeralabs.com.temaplatestickers.View.Loaders.LoadContentStickers;
import drarorel.palmeralabs.com.temaplatestickers.View.Loaders.LoadStickers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the sticker sources: this app's, from LoadStickers, then those of other installed
 * sticker apps, from LoadContentStickers, which starts once the first has delivered.
 */
public class StickerActivity extends Activity {

    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sticker);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = findViewById(R.id.sticker_list);
        list.setAdapter(adapter);

        LoadStickers loadStickers = new LoadStickers(this);
        // Both loaders are started with forceLoad and a registered listener; ids 0 and 1 only tag
        // the callbacks.
        loadStickers.registerListener(0, new Loader.OnLoadCompleteListener<HashMap<String, ArrayList<String>>>() {
            @Override
            public void onLoadComplete(Loader<HashMap<String, ArrayList<String>>> loader, HashMap<String, ArrayList<String>> data) {
                // The "folder" list holds the labels shown here, and the map's "uri" list holds
                // the matching URIs; addAll refreshes the ListView as each loader delivers.
                adapter.addAll(data.get("folder"));

                LoadContentStickers loadContentStickers = new LoadContentStickers(StickerActivity.this);
                // Starting the second loader inside the first one's callback is what fixes the
                // order of the list.
                loadContentStickers.registerListener(1, new Loader.OnLoadCompleteListener<HashMap<String, ArrayList<String>>>() {
                    @Override
                    public void onLoadComplete(Loader<HashMap<String, ArrayList<String>>> loader, HashMap<String, ArrayList<String>> data) {
                        adapter.addAll(data.get("folder"));
                    }
                });
                loadContentStickers.forceLoad();
            }
        });
        loadStickers.forceLoad();
    }
}
