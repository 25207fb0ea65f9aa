/*
 * Checks how DataBaseModel fills the files table. It loads from the SQL asset named by the static
 * FILE_DB, onUpgrade rebuilds it to the same rows, and a missing asset makes it walk the asset
 * tree instead. Rows are compared as sets of joined strings, so order does not matter.
 */
package drarorel.palmeralabs.com.temaplatestickers.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DataBaseModelTest {

    static final String URI = BuildConfig.CONTENT_PROVIDER_URI;

    @After
    public void shipSqlAgain() {
        // FILE_DB is static, so the name is set back after each test and tests that follow look
        // for the shipped file again.
        DataBaseModel.FILE_DB = "stickers.sql";
    }

    /** Each row as "file_name|parent|uri|type". */
    private static Set<String> rows(SQLiteDatabase db) {
        Set<String> rows = new HashSet<>();
        try (Cursor c = db.rawQuery("SELECT file_name, parent, uri, type FROM files", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
            }
        }
        return rows;
    }

    private static Set<String> shippedRows() {
        Set<String> rows = new HashSet<>();
        // Five rows: each sticker and folder with its direct parent, and a uri made of the
        // provider base plus the asset path; the folder uri ends in a slash.
        rows.add("blue_square.png|stickers|" + URI + "stickers/blue_square.png|file");
        rows.add("red_circle.png|stickers|" + URI + "stickers/red_circle.png|file");
        rows.add("shapes|stickers|" + URI + "stickers/shapes/|folder");
        rows.add("green_triangle.png|shapes|" + URI + "stickers/shapes/green_triangle.png|file");
        rows.add("orange_diamond.png|shapes|" + URI + "stickers/shapes/orange_diamond.png|file");
        return rows;
    }

    @Test
    public void tableIsBuiltFromTheShippedSqlAndRebuiltOnAVersionChange() {
        DataBaseModel model = DataBaseModel.newInstance(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = model.getWritableDatabase();
        assertEquals(shippedRows(), rows(db));

        // The extra row stands for stale data; upgrading from version 1 to the current version
        // must drop it and leave exactly the shipped rows.
        db.execSQL("INSERT INTO files (file_name, parent, uri, type) VALUES (?, ?, ?, ?)", new Object[]{"old.png", "stickers", URI + "stickers/old.png", "file"});
        model.onUpgrade(db, 1, BuildConfig.DATABASE_VERSION);
        assertEquals(shippedRows(), rows(db));
    }

    @Test
    public void withoutTheSqlFileTheAssetTreeIsWalked() {
        // A name with no matching asset forces the fallback walk.
        DataBaseModel.FILE_DB = "missing.sql";
        Set<String> rows = rows(DataBaseModel.newInstance(RuntimeEnvironment.getApplication()).getReadableDatabase());

        // The walk yields a root folder row with empty name and parent, whose uri is the provider
        // base itself.
        assertTrue(rows.toString(), rows.contains("||" + URI + "|folder"));
        // Robolectric lists every asset below the root as a path of the root (see README).
        for (String sticker : new String[]{"stickers/blue_square.png", "stickers/red_circle.png", "stickers/shapes/green_triangle.png", "stickers/shapes/orange_diamond.png"}) {
            // So each expected file row carries its full path as the name, an empty parent, and
            // the base plus that path as uri.
            assertTrue(sticker, rows.contains(sticker + "||" + URI + sticker + "|file"));
        }
    }
}
