/*
 * Installs the fake sticker apps and launches the app as the launcher would. It then checks that
 * the screen lists this app's three labels followed by the other app's three, with none from the
 * unrelated package.
 */
package drarorel.palmeralabs.com.temaplatestickers.View;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import drarorel.palmeralabs.com.flavorstickers.LaunchApp;
import drarorel.palmeralabs.com.temaplatestickers.View.Loaders.LoadContentStickersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    @Test
    public void listsThisAppsSourcesThenThoseOfOtherStickerApps() throws Exception {
        LoadContentStickersTest.installOtherStickerApps();

        assertEquals(asList("Censored Stickers", "Stickers", "shapes", "Other Stickers", "Other Stickers", "shapes"), LaunchApp.listedLabels());
    }
}
