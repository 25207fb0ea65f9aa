/*
 * Answers read-only queries on DataBaseModel's files table by turning the URI path into a WHERE
 * clause. The last segment picks the row type, and the segment just before it, when there is one,
 * filters on the parent column. onCreate must run first because query reads through the
 * DataBaseModel it builds. getType, insert, delete and update do nothing and report null or zero
 * rows.
 */
package drarorel.palmeralabs.com.temaplatestickers.ContentProvider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;

import java.util.List;

/**
 * Serves the "files" table: the last path segment "files" gives the file rows and "folders" the
 * folder rows; a segment before it ("stickers/files") keeps only the rows of that parent.
 */
public class AssetsProvider extends ContentProvider {

    private DataBaseModel dataBaseModel;

    @Override
    public boolean onCreate() {
        dataBaseModel = DataBaseModel.newInstance(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        List<String> segments = uri.getPathSegments();
        String type;
        if (DataBaseModel.TABLE_FILES.equals(uri.getLastPathSegment())) {
            type = DataBaseModel.TYPE_FILE.FILE.getValue();
        } else if ("folders".equals(uri.getLastPathSegment())) {
            type = DataBaseModel.TYPE_FILE.FOLDER.getValue();
        } else {
            return null;
        }
        String where = DataBaseModel.COLUMN_TYPE_FILE + " = ?";
        String[] args = new String[]{type};
        // Only the segment directly before the last becomes the parent, so in a/b/files it is b
        // and a is ignored; a lone "files" lists every row of that type.
        if (segments.size() > 1) {
            where += " AND " + DataBaseModel.COLUMN_PARENT + " = ?";
            args = new String[]{type, segments.get(segments.size() - 2)};
        }
        // Both values are bound as arguments, and the caller's selection and selectionArgs are not
        // used; projection and sortOrder pass straight through.
        return dataBaseModel.getReadableDatabase().query(DataBaseModel.TABLE_FILES, projection, where, args, null, null, sortOrder);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
