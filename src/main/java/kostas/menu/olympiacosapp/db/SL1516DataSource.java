/*
 * Keeps rows of eight text fields in the agones_sl1516 table of a separate SQLite file and returns
 * them as Agonas objects. DBHelper supplies the schema and the column names that writing and
 * reading share. Every data method works through the database field, which only open assigns, so
 * open must come first and close last.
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

import kostas.menu.olympiacosapp.items.Agonas;

public class SL1516DataSource {
    private DBHelper dbHelper;
    private SQLiteDatabase database;

    /**
     * The helper decides between onCreate and onUpgrade by comparing the version stored in
     * agones_sl1516.db with DATABASE_VERSION.
     */
    public class DBHelper extends SQLiteOpenHelper {

        static final String   ROWID = "id";
        static final String   DATABASE_TABLE      = "agones_sl1516";
        public final static String DATABASE_NAME  = "agones_sl1516.db";
        private final static int DATABASE_VERSION = 1;

        public final static String  OMADA_A = "omada_a";
        public final static String  OMADA_B   = "omada_b";
        public final static String  AGONISTIKI = "agonistiki";
        public final static String  SKOR = "skor";
        public final static String  GIPEDO = "gipedo";
        public final static String  GAME_DATE = "game_date";
        public final static String  GOAL_OLYMPIAKOY = "goal_olympiakou";
        public final static String  GOAL_ANTIPALOU = "goal_antipalou";


        public DBHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The id column is an autoincrement key that no query selects; the other columns are
            // all free text with no constraints.
            String create = "CREATE TABLE " + DATABASE_TABLE
                    + " (" + ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + OMADA_A + " TEXT , "
                    + OMADA_B + " TEXT , "
                    + AGONISTIKI + " TEXT , "
                    + SKOR + " TEXT, "
                    + GIPEDO + " TEXT, "
                    + GAME_DATE + " TEXT, "
                    + GOAL_OLYMPIAKOY + " TEXT, "
                    + GOAL_ANTIPALOU + " TEXT);";


            db.execSQL(create);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(DBHelper.class.getName(),
                    "Upgrading database from version " + oldVersion + " to "
                            + newVersion + ", which will destroy all old data");
            // Any version change rebuilds the table empty, so the data must be inserted again
            // afterwards.
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
            onCreate(db);

        }

    }

    public SL1516DataSource(Context context) {
        this.dbHelper = new DBHelper(context);
    }

    public void open() throws SQLException {
        // Until this runs, database is null and every other data method fails; the first call
        // creates the file and the table.
        this.database = this.dbHelper.getWritableDatabase();
    }

    public void close() {
        // The helper closes the connection that database still refers to, so open must be called
        // again before reuse.
        this.dbHelper.close();
    }

    public void createEntry(String omadaA, String omadaB, String agonistiki, String skor, String gipedo,
                            String gameDate, String goalOlympiakou, String goalAntipalou) {
        try {
            // insert data
            ContentValues values = new ContentValues();
            values.put(DBHelper.OMADA_A, omadaA);
            values.put(DBHelper.OMADA_B, omadaB);
            values.put(DBHelper.AGONISTIKI, agonistiki);
            values.put(DBHelper.SKOR, skor);
            values.put(DBHelper.GIPEDO, gipedo);
            values.put(DBHelper.GAME_DATE, gameDate);
            values.put(DBHelper.GOAL_OLYMPIAKOY, goalOlympiakou);
            values.put(DBHelper.GOAL_ANTIPALOU, goalAntipalou);

            // A null argument is stored as NULL; a rejected row makes insert return -1, which no
            // caller sees, while thrown exceptions are only logged.
            this.database.insert(DBHelper.DATABASE_TABLE, null, values);
        } catch (Exception ex) {
            Log.e("Exception in insert :",ex.toString());
            ex.printStackTrace();
        }
    }

    public void deleteAll(){
        try {
            // With no where clause every row is removed, and the AUTOINCREMENT counter is kept, so
            // ids do not start over.
            this.database.delete(DBHelper.DATABASE_TABLE, null, null);
        } catch (Exception ex) {
            Log.e("Exception in delete:",ex.toString());
            ex.printStackTrace();
        }
    }

    public List<Agonas> getAllData() {

        List<Agonas> dataList = new ArrayList<>();


        String[] columns = new String[] { DBHelper.OMADA_A, DBHelper.OMADA_B, DBHelper.AGONISTIKI, DBHelper.SKOR,
                DBHelper.GIPEDO, DBHelper.GAME_DATE, DBHelper.GOAL_OLYMPIAKOY, DBHelper.GOAL_ANTIPALOU};

        // No selection or ordering is given, so all rows come back in whatever order SQLite
        // returns them.
        Cursor cursor = database.query(DBHelper.DATABASE_TABLE, columns, null, null, null, null, null);


        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Agonas agonas = cursorToAgones(cursor);
            dataList.add(agonas);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return dataList;
    }


    /**
     * The eight indexes match the order of the columns array, for example index 5 is game_date;
     * reordering that array requires the same change here.
     */
    private Agonas cursorToAgones (Cursor cursor) {
        Agonas agonas = new Agonas();
        agonas.setOmada_a(cursor.getString(0));
        agonas.setOmada_b(cursor.getString(1));
        agonas.setAgonistiki(cursor.getString(2));
        agonas.setSkor(cursor.getString(3));
        agonas.setGipedo(cursor.getString(4));
        agonas.setGame_date(cursor.getString(5));
        agonas.setGoal_olympiakou(cursor.getString(6));
        agonas.setGoal_antipalou(cursor.getString(7));

        return agonas;
    }
}
