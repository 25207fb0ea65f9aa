/*
 * Under Robolectric, checks that launching App stores the no-ads SKU and BuildConfig's pk_r_p both
 * in PLApplication's static fields and in the default SharedPreferences. It then checks that App
 * starts StickerActivity and finishes itself.
 */
package drarorel.palmeralabs.com.flavorstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import drarorel.palmeralabs.com.temaplatestickers.PLApplication;
import drarorel.palmeralabs.com.temaplatestickers.View.StickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launchStoresTheConfigurationAndOpensTheStickerScreen() {
        // setup drives the activity through create, start and resume, so its launch work has run
        // before the asserts.
        App app = Robolectric.buildActivity(App.class).setup().get();

        assertEquals("no_ads", PLApplication.in_app_no_ads_sku);
        assertEquals(BuildConfig.pk_r_p, PLApplication.pk_r_p);
        SharedPreferences saved = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Each stored copy is keyed by its field's name and must equal the static value.
        assertEquals(PLApplication.in_app_no_ads_sku, saved.getString("in_app_no_ads_sku", null));
        assertEquals(PLApplication.pk_r_p, saved.getString("pk_r_p", null));

        // This is the first intent the activity started; null would mean App never handed over to
        // another screen.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(StickerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(app.isFinishing());
    }
}
