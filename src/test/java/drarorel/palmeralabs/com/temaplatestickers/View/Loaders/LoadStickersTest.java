/*
 * Tests LoadStickers on this app's own sticker sources and provides deliver, the helper the other
 * loader test also uses. deliver registers a listener as StickerActivity does and calls forceLoad.
 * It then polls the main looper, because the result reaches the listener only through it.
 */
package drarorel.palmeralabs.com.temaplatestickers.View.Loaders;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.loader.content.AsyncTaskLoader;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;
import drarorel.palmeralabs.com.temaplatestickers.PLApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LoadStickersTest {

    /** Starts the loader as StickerActivity does and idles the main looper until it delivers. */
    static HashMap<String, ArrayList<String>> deliver(AsyncTaskLoader<HashMap<String, ArrayList<String>>> loader) throws InterruptedException {
        // Holds the delivered map, which stays null until the listener runs.
        AtomicReference<HashMap<String, ArrayList<String>>> result = new AtomicReference<>();
        loader.registerListener(0, (l, data) -> result.set(data));
        loader.forceLoad();
        // Fails with an AssertionError after twenty seconds instead of hanging the run.
        long deadline = System.currentTimeMillis() + 20000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the loader did not deliver");
            }
            // idle runs the tasks posted to the main looper, including the delivery; the sleep
            // gives the background work time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    @Test
    public void listsThisAppsSourcesThroughItsProviderOnce() throws InterruptedException {
        // The static lists in PLApplication outlive a single load, so they are cleared to see what
        // one load adds.
        PLApplication.folders_list.clear();
        PLApplication.uri_content_list.clear();
        LoadStickers loader = new LoadStickers(RuntimeEnvironment.getApplication());

        HashMap<String, ArrayList<String>> map = deliver(loader);

        String uri = BuildConfig.CONTENT_PROVIDER_URI;
        // The three labels belong to the root URI, stickers/files and shapes/files, in that order.
        assertEquals(asList("Censored Stickers", "Stickers", "shapes"), map.get("folder"));
        assertEquals(asList(uri + "files", uri + "stickers/files", uri + "shapes/files"), map.get("uri"));
        // The loader also appends the same labels and URIs to PLApplication's static lists.
        assertEquals(map.get("folder"), PLApplication.folders_list);
        assertEquals(map.get("uri"), PLApplication.uri_content_list);

        // A second load gives the same sources and appends nothing more.
        assertEquals(map, loader.loadInBackground());
        // Calling loadInBackground again returns the same map and leaves three entries, so a
        // repeat load adds no duplicates.
        assertEquals(3, PLApplication.folders_list.size());
    }
}
