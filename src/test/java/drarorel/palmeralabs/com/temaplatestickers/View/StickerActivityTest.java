package drarorel.palmeralabs.com.temaplatestickers.View;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import drarorel.palmeralabs.com.flavorstickers.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    @Test
    public void listsTheSourcesOnceTheLoadersDeliver() throws Exception {
        assertEquals(asList("Censored Stickers", "Stickers", "shapes"), LaunchApp.listedLabels());
    }
}
