/*
 * Records one season's matches in the SQLite file agones_Cl1617.db, whose single table is created
 * by the inner DBHelper on first open. The expected sequence is constructor, open(), any mix of
 * createEntry, deleteAll and getAllData, and then close(). Each value is stored in a text column
 * and read back into Agonas objects by cursor position.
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

/**
 * This class handles the database manipulation for Champions League's season 2016-2017.
 *
 */
public class CL1617DataSource {


    /**
     * Null until open(). Before then, createEntry and deleteAll log the NullPointerException, but
     * getAllData propagates it.
     */
    private SQLiteDatabase database;
    private DBHelper dbHelper;


    public CL1617DataSource(Context context){
        dbHelper = new DBHelper(context);
    }

    public void open() throws SQLException {
        // Creates the file and calls onCreate on first open. A stored version lower than
        // DATABASE_VERSION causes onUpgrade to run.
        database = dbHelper.getWritableDatabase();
    }

    public void close(){
        // The field keeps pointing at the now closed database, so open() must precede any later
        // call.
        dbHelper.close();
    }

    public void createEntry(String omada_a,String omada_b,String agonistiki,String skor,String gipedo,String game_date,String goal_olympiakou,String goal_antipalou) {
        try{
            ContentValues values = new ContentValues();

            values.put(DBHelper.OMADA_A,omada_a);
            values.put(DBHelper.OMADA_B,omada_b);
            values.put(DBHelper.AGONISTIKI,agonistiki);
            values.put(DBHelper.SKOR,skor);
            values.put(DBHelper.GIPEDO,gipedo);
            values.put(DBHelper.GAME_DATE,game_date);
            values.put(DBHelper.GOAL_OLYMPIAKOY,goal_olympiakou);
            values.put(DBHelper.GOAL_ANTIPALOU,goal_antipalou);


            // Omitting id lets SQLite number the row. Since insert returns -1 on a rejected row
            // instead of throwing, the catch only sees errors such as an unopened database.
            database.insert(DBHelper.DATABASE_TABLE, null, values);

        }catch (Exception e){
            Log.e("Exception in insert :",e.toString());
            e.printStackTrace();
        }

    }

    public void deleteAll(){
        try{
            // A null where clause deletes everything. New inserts get ids after the deleted ones
            // under AUTOINCREMENT.
            database.delete(DBHelper.DATABASE_TABLE,null,null);

        }catch (Exception e){
            Log.e("Exception in delete:",e.toString());
            e.printStackTrace();
        }

    }

    public List<Agonas> getAllData(){
        List<Agonas> dataList = new ArrayList<Agonas>();
        // The id column is skipped, and the order of names here gives the indices used by
        // cursorToAgones.
        String[] allColumns = { DBHelper.OMADA_A,DBHelper.OMADA_B,DBHelper.AGONISTIKI,DBHelper.SKOR,DBHelper.GIPEDO,DBHelper.GAME_DATE,DBHelper.GOAL_OLYMPIAKOY,DBHelper.GOAL_ANTIPALOU};

        Cursor cursor = database.query(DBHelper.DATABASE_TABLE,allColumns, null, null, null, null, null);

        // With no rows, moveToFirst fails and isAfterLast is true, so the result is an empty list.
        // No ORDER BY means the order is not guaranteed.
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            Agonas agonas = cursorToAgones(cursor);
            dataList.add(agonas);
            cursor.moveToNext();
        }

        cursor.close();

        return dataList;
    }

    /**
     * Indices are positions in allColumns. For example, index 7 is goal_antipalou, which is the
     * ninth and last table column after id.
     */
    private Agonas cursorToAgones(Cursor cursor){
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




    /**
     * The static fields are legal in this non-static inner class because they are compile-time
     * constants. Its unique file and table names keep this season apart.
     */
    public class DBHelper extends SQLiteOpenHelper{



        public static final String OMADA_A = "omada_a";
        public static final String OMADA_B = "omada_b";
        public static final String SKOR = "skor";
        public static final String GIPEDO = "gipedo";
        public static final String AGONISTIKI = "agonistiki";
        public static final String GAME_DATE = "game_date";
        public static final String GOAL_OLYMPIAKOY = "goal_olympiakou";
        public static final String GOAL_ANTIPALOU = "goal_antipalou";


        static final String ROWID = "id";
        static final String DATABASE_TABLE = "agones_Cl1617";

        public static final String DATABASE_NAME = "agones_Cl1617.db";
        private static final int DATABASE_VERSION = 1;

        public DBHelper(Context context) {
            super(context,DATABASE_NAME , null, DATABASE_VERSION);
        }

        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + DATABASE_TABLE + " ("+ROWID+" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    ""+OMADA_A+" TEXT , "
                    + ""+OMADA_B+" TEXT , "
                    + ""+AGONISTIKI+" TEXT , "
                    + ""+SKOR+" TEXT, "
                    + ""+GIPEDO+" TEXT, "
                    + ""+GAME_DATE+" TEXT, "
                    + ""+GOAL_OLYMPIAKOY+" TEXT, "
                    + ""+GOAL_ANTIPALOU+" TEXT);");


        }
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(DBHelper.class.getName(),
                    "Upgrading database from version " + oldVersion + " to "
                            + newVersion + ", which will destroy all old data");
            // Existing rows are dropped, not migrated, so bumping DATABASE_VERSION erases all
            // stored matches.
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
            onCreate(db);

        }


    }



}
