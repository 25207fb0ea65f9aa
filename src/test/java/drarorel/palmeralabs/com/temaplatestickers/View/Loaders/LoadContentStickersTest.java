/*
 * Installs fake packages in Robolectric's package manager, each with an exported provider whose
 * class is AssetsProvider. It checks that LoadContentStickers lists sources from the package with
 * OTHER_AUTHORITY and none from the one with an unrelated authority, although both use the same
 * provider class. Results are collected through LoadStickersTest.deliver.
 */
package drarorel.palmeralabs.com.temaplatestickers.View.Loaders;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;

import drarorel.palmeralabs.com.temaplatestickers.ContentProvider.AssetsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LoadContentStickersTest {

    /**
     * This is the authority of the first fake app's provider, and the expected URIs are built from
     * it.
     */
    static final String OTHER_AUTHORITY = "palmeralabs.template.com.ContentProvider.AssetsProvider.other_flavor";

    /** Installs a package whose provider is this project's AssetsProvider under the given authority. */
    public static void installStickerApp(String packageName, String label, String authority) {
        // One ApplicationInfo is shared by the provider and the package, and its nonLocalizedLabel
        // is what the expected list shows as "Other Stickers".
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        ProviderInfo provider = new ProviderInfo();
        provider.name = AssetsProvider.class.getName();
        provider.packageName = packageName;
        provider.authority = authority;
        // Exported, so that a package other than its own may query it.
        provider.exported = true;
        provider.applicationInfo = app;
        PackageInfo pack = new PackageInfo();
        pack.packageName = packageName;
        pack.applicationInfo = app;
        pack.providers = new ProviderInfo[]{provider};
        // Registers the package in the shadow package manager, where the loader can find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pack);
    }

    public static void installOtherStickerApps() {
        installStickerApp("com.example.other_stickers", "Other Stickers", OTHER_AUTHORITY);
        installStickerApp("com.example.unrelated", "Unrelated", "com.example.unrelated.AssetsProvider");
    }

    @Test
    public void listsTheSourcesOfOtherInstalledStickerAppsOnly() throws InterruptedException {
        installOtherStickerApps();

        HashMap<String, ArrayList<String>> map = LoadStickersTest.deliver(new LoadContentStickers(RuntimeEnvironment.getApplication()));

        String uri = "content://" + OTHER_AUTHORITY + "/";
        // The app label stands for the root URI and again for stickers/files, and then comes the
        // shapes folder; labels and URIs line up by index.
        assertEquals(asList("Other Stickers", "Other Stickers", "shapes"), map.get("folder"));
        assertEquals(asList(uri + "files", uri + "stickers/files", uri + "shapes/files"), map.get("uri"));
    }
}
