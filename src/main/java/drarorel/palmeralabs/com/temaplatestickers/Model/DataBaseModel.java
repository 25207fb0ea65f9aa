/*
 * SQLite helper that builds a single files table describing sticker assets. On create, and on any
 * version change, it drops and recreates the table. It then fills the table by running the
 * statements in the stickers.sql asset when that asset can be read, or otherwise by walking the
 * asset tree recursively and inserting one row per folder and per file. Each row's uri is
 * CONTENT_PROVIDER_URI joined with the asset's relative path. The version comes from
 * BuildConfig.DATABASE_VERSION, so raising that value triggers a rebuild.
 */
package drarorel.palmeralabs.com.temaplatestickers.Model;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;

import java.io.IOException;
import java.io.InputStream;

public class DataBaseModel extends SQLiteOpenHelper {


    public static String FILE_DB="stickers.sql";

    private final String DROP_TABLE_FILES = "DROP TABLE IF EXISTS \"files\";";

    private final String CREATE_TABLE_FILES = "CREATE TABLE `files` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT,`file_name` TEXT,`type` TEXT,`parent` TEXT,`uri` TEXT);";


    private Context context;

    private static String  DATABASE_NAME = "stickers.db";
    public static final String TABLE_FILES = "files";

    public static final String COLUMN_ID_ROW = "_id";
    public static final String COLUMN_NAME_FILE = "file_name";
    public static final String COLUMN_TYPE_FILE = "type";
    public static final String COLUMN_PARENT = "parent";
    public static final String COLUMN_URI = "uri";

    /**
     * Maps each constant to the text stored in the type column: code 0 gives "folder" and code 1
     * gives "file"; any other code would keep the empty default.
     */
    public enum TYPE_FILE
    {
        FOLDER(0),
        FILE(1);

        String value = "";

        private TYPE_FILE(int type) {
            switch(type){
                case 0:
                     value = "folder";
                     break;
                case 1:
                    value = "file";
                    break;
            }

        }
        public String getValue()
        {
            return this.value ;
        }
    }



    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static  DataBaseModel newInstance(Context context)
    {
        return new DataBaseModel(context);
    }

    private DataBaseModel(Context context) {
        super(context, DATABASE_NAME, null, BuildConfig.DATABASE_VERSION);
        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {




        // The asset is read here only to choose the fill strategy; readSQLFile reads it again.
        String text = this.loadDataFromAsset(FILE_DB);

        // Dropping first means a rebuild started from onUpgrade begins with an empty table instead
        // of adding duplicate rows.
        db.execSQL(this.DROP_TABLE_FILES);

        db.execSQL(this.CREATE_TABLE_FILES);


        if(text!=null) {

            Log.d("INIT DB", "init");
            readSQLFile(db);
        }
        else {
            readAssets("","", db );
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // Any version change passed in, for example 1 to 2, rebuilds the table from the assets;
        // existing rows are discarded rather than migrated.
        if (oldVersion != newVersion) {
            onCreate(sqLiteDatabase);
        }

    }

    /**
     * relDirectory is the asset path ("" for the root) and parent is that folder's own name. The
     * folder's row is inserted first; then each child whose listing has entries recurses, and each
     * child whose listing is empty becomes a file row.
     */
    private void readAssets(String relDirectory,String parent,  SQLiteDatabase database) {
        Resources res = context.getResources();
        AssetManager am = res.getAssets();
        try {
            String[] files = am.list(relDirectory);

            if (relDirectory.length() > 0) {
                relDirectory = relDirectory + "/";
            }
            // For relDirectory "a/b/", split gives ["a","b"], so the parent name is "a". For "a/"
            // it gives one element, so the parent name is empty, which is also the case for the
            // root.
            String asBase[] = relDirectory.split("/");
            int tama = asBase.length;
            int indexPadre = (tama > 1) ? tama - 2 : 0;
            String nombrePadre = (tama > 1) ? asBase[indexPadre] : "";
            String query = "INSERT INTO " + DataBaseModel.TABLE_FILES + "( " + COLUMN_NAME_FILE + "," + COLUMN_PARENT +  ","+ COLUMN_URI +  "," + COLUMN_TYPE_FILE + ") values(?, ?, ?, ? );";

            //agregar esta fila a la base de datos
            database.execSQL(query, new Object[]{parent, nombrePadre, BuildConfig.CONTENT_PROVIDER_URI + relDirectory, TYPE_FILE.FOLDER.getValue()});


            for (String fi : files) {

                String dirRel = relDirectory + fi;
                if (relDirectory.length() == 0)
                    dirRel = fi;

                // An entry counts as a folder only when listing it returns entries, so an empty
                // asset directory is recorded as a file.
                String[] fileAsList = am.list(dirRel);
                if (fileAsList.length > 0) {
                    // Es carpeta
                    readAssets(dirRel,fi,  database);
                } else {

                    //agregar esta fila a la base de datos
                    database.execSQL(query, new Object[]{fi, parent, BuildConfig.CONTENT_PROVIDER_URI + relDirectory + fi, TYPE_FILE.FILE.getValue()});
                }
            }
        } catch (IOException e) {
            // A listing failure stops only this level of the walk; rows already inserted stay in
            // the table.
            e.printStackTrace();

        }
    }

    /**
     * The script is split on every semicolon and each piece runs separately. A piece that fails is
     * logged together with the whole script text and then skipped, so the remaining statements
     * still run.
     */
    private void readSQLFile(SQLiteDatabase database)  {
        String text = this.loadDataFromAsset(FILE_DB);
        if(text==null) return;
        String[] queries = text.split(";");
        for(String query : queries) {

            Log.d("INIT DB", query);


            try {

                database.execSQL(query);


            }
            catch (Exception ex)
            {
                Log.d("queryDB",text+" Exception ->  Type: "+ex.toString());
            }

        }



    }

    /**
     * Reads the whole asset into a String using the platform default charset. It returns null when
     * the asset cannot be opened, and onCreate uses that null to fall back to walking the asset
     * tree.
     */
    public String loadDataFromAsset(String path) {
        try {
            InputStream is = context.getAssets().open(path);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (IOException ex) {
                return null;
        }

    }

}
