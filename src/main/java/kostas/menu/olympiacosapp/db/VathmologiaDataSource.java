/*
 * Keeps rows of eight text fields in the vathmologiesDb table of vathmologies.db and returns them
 * as Vathmologia objects, either all rows or only those whose entos_ektos text is "0" (getSL) or
 * "1" (getCL). The three readers share the same column list and cursorToVathmologia, so the
 * mapper's indexes depend on that list's order. The database field, set only by open, serves every
 * insert, delete and query, so open must come first and close last.
 */
package kostas.menu.olympiacosapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kostas.menu.olympiacosapp.items.Vathmologia;

public class VathmologiaDataSource {
    private VathmologiaDataSource.DBHelper dbHelper;
    private SQLiteDatabase database;

    public class DBHelper extends SQLiteOpenHelper {

        /**
         * _id is the autoincrement key that SQLite assigns and no reader returns; ID below is a
         * separate text column whose value comes from the caller.
         */
        static final String   ROWID = "_id";
        static final String   DATABASE_TABLE      = "vathmologiesDb";
        public final static String DATABASE_NAME  = "vathmologies.db";

        public final static String  ID = "id";
        public final static String  NAME = "name";
        public final static String AGONES = "agones";
        public final static String  VATHMOI   = "vathmoi";
        public final static String  NIKES = "nikes";
        public final static String  ISOPALIES = "isopalies";
        public final static String  ITTES = "ittes";
        public final static String  ENTOS_EKTOS = "entos_ektos";


        public DBHelper(Context context) {
            // The schema version is the literal 1; raising it makes the next open run onUpgrade,
            // which drops every row.
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String create = "CREATE TABLE " + DATABASE_TABLE
                    + " (" + ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + ID + " TEXT , "
                    + NAME + " TEXT , "
                    + AGONES + " TEXT ,  "
                    + VATHMOI + " TEXT , "
                    + NIKES + " TEXT, "
                    + ISOPALIES + " TEXT, "
                    + ITTES + " TEXT, "
                    + ENTOS_EKTOS + " TEXT);";

            db.execSQL(create);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w("Constants",
                    "Upgrading database, which will destroy all data");
            // The log message carries no version numbers; the table is simply dropped and rebuilt
            // empty.
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
            onCreate(db);

        }

    }

    public VathmologiaDataSource(Context context) {
        this.dbHelper = new DBHelper(context);
    }

    public void open() throws SQLException {
        this.database = this.dbHelper.getWritableDatabase();
    }

    public void close() {
        this.dbHelper.close();
    }

    /**
     * Each argument goes into the column of the same meaning as text, so callers pass numbers as
     * strings; a null argument is stored as NULL.
     */
    public void createEntry(String id, String name, String agones, String vathmoi, String nikes,
                            String isopalies, String ittes, String entos_ektos) {
        try {
            // insert data
            ContentValues cv = new ContentValues();
            cv.put(DBHelper.ID, id);
            cv.put(DBHelper.NAME, name);
            cv.put(DBHelper.AGONES, agones);
            cv.put(DBHelper.VATHMOI, vathmoi);
            cv.put(DBHelper.NIKES, nikes);
            cv.put(DBHelper.ISOPALIES, isopalies);
            cv.put(DBHelper.ITTES, ittes);
            cv.put(DBHelper.ENTOS_EKTOS, entos_ektos);

            // insert returns -1 for a rejected row and the result is not checked; exceptions such
            // as a call before open are only logged.
            this.database.insert(DBHelper.DATABASE_TABLE, null, cv);
        } catch (Exception ex) {
            Log.e("Exception in insert :",ex.toString());
            ex.printStackTrace();
        }
    }

    public void deleteAll(){
        try {
            // A null where clause removes every row, and AUTOINCREMENT keeps new _id values above
            // all earlier ones.
            this.database.delete(DBHelper.DATABASE_TABLE, null, null);
        } catch (Exception ex) {
            Log.e("Exception in delete:",ex.toString());
            ex.printStackTrace();
        }
    }

    public List<Vathmologia> getAllData() {

        List<Vathmologia> dataList = new ArrayList<>();


        String[] columns = new String[] { DBHelper.ID, DBHelper.NAME, DBHelper.AGONES, DBHelper.VATHMOI,
                DBHelper.NIKES, DBHelper.ISOPALIES, DBHelper.ITTES, DBHelper.ENTOS_EKTOS };

        // No filter, so rows with any entos_ektos value, including ones that are neither "0" nor
        // "1", are all returned.
        Cursor cursor = database.query(DBHelper.DATABASE_TABLE, columns, null, null, null, null, null);


        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Vathmologia vath = cursorToVathmologia(cursor);
            dataList.add(vath);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return dataList;
    }

    public ArrayList<Vathmologia> getSL() {

        ArrayList<Vathmologia> dataList = new ArrayList<>();

        String sl = "0";

        String[] columns = new String[] { DBHelper.ID, DBHelper.NAME, DBHelper.AGONES, DBHelper.VATHMOI,
                DBHelper.NIKES, DBHelper.ISOPALIES, DBHelper.ITTES, DBHelper.ENTOS_EKTOS };

        // The filter compares the TEXT column with the string '0', so only an exact match passes;
        // a row inserted with entos_ektos "1" or " 0" is left out.
        Cursor cursor = database.query(DBHelper.DATABASE_TABLE, columns, DBHelper.ENTOS_EKTOS + " = '" + sl + "'",
                null, null, null, null);



        // For an empty match the cursor is already after the last row, so an empty list is
        // returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Vathmologia vath = cursorToVathmologia(cursor);
            dataList.add(vath);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return dataList;
    }

    public ArrayList<Vathmologia> getCL() {

        ArrayList<Vathmologia> dataList = new ArrayList<>();

        String cl = "1";

        String[] columns = new String[] { DBHelper.ID, DBHelper.NAME, DBHelper.AGONES, DBHelper.VATHMOI,
                DBHelper.NIKES, DBHelper.ISOPALIES, DBHelper.ITTES, DBHelper.ENTOS_EKTOS };

        // Same query as getSL except for the value '1'; a row whose entos_ektos is neither value
        // appears only in getAllData.
        Cursor cursor = database.query(DBHelper.DATABASE_TABLE, columns, DBHelper.ENTOS_EKTOS + " = '" + cl + "'",
                null, null, null, null);



        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Vathmologia vath = cursorToVathmologia(cursor);
            dataList.add(vath);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return dataList;
    }

    /**
     * Index 1 holds the name column but goes to setOmada; each index follows the shared columns
     * array, so index 7 is entos_ektos.
     */
    private Vathmologia cursorToVathmologia (Cursor cursor) {
        Vathmologia vathmologia = new Vathmologia();
        vathmologia.setId(cursor.getString(0));
        vathmologia.setOmada(cursor.getString(1));
        vathmologia.setAgones(cursor.getString(2));
        vathmologia.setVathmoi(cursor.getString(3));
        vathmologia.setNikes(cursor.getString(4));
        vathmologia.setIsopalies(cursor.getString(5));
        vathmologia.setItes(cursor.getString(6));
        vathmologia.setEntos_ektos(cursor.getString(7));

        return vathmologia;
    }
}
