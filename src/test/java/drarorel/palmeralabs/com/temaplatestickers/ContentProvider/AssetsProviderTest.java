/*
 * Queries AssetsProvider through the ContentResolver with URIs built on
 * BuildConfig.CONTENT_PROVIDER_URI. It checks which file names come back for each shape of path.
 */
package drarorel.palmeralabs.com.temaplatestickers.ContentProvider;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.net.Uri;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;
import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssetsProviderTest {

    private static List<String> names(String path) {
        List<String> names = new ArrayList<>();
        // Sorting by the name column makes the order fixed, so results can be compared with
        // ordered lists; try-with-resources closes the cursor.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse(BuildConfig.CONTENT_PROVIDER_URI + path), null, null, null, DataBaseModel.COLUMN_NAME_FILE)) {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndex(DataBaseModel.COLUMN_NAME_FILE)));
            }
        }
        return names;
    }

    @Test
    public void answersFilesAndFoldersAllOrOfOneParent() {
        assertEquals(asList("blue_square.png", "green_triangle.png", "orange_diamond.png", "red_circle.png"), names("files"));
        assertEquals(asList("shapes"), names("folders"));
        // With a parent segment, only that parent's rows come back: stickers holds two files and
        // the shapes folder, while shapes holds two files and no folder.
        assertEquals(asList("blue_square.png", "red_circle.png"), names("stickers/files"));
        assertEquals(asList("green_triangle.png", "orange_diamond.png"), names("shapes/files"));
        assertEquals(asList("shapes"), names("stickers/folders"));
        assertEquals(asList(), names("shapes/folders"));
    }
}
