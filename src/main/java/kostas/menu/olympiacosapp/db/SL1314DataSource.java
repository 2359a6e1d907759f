/*
 * Persists match records in a single SQLite table with its own database file and returns them as
 * Agonas objects. Calls must follow the order open(), then createEntry, deleteAll or getAllData,
 * then close(), since those methods depend on the handle open() assigns. The nested helper builds
 * the table on the first open. Every column except id is text.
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

public class SL1314DataSource {
	
	  /**
	   * Remains null until open(). A write made before then fails inside its try block and is
	   * logged, while getAllData throws.
	   */
	  private SQLiteDatabase database;
	  private DBHelper dbHelper;
	
	  public SL1314DataSource(Context context) {
	    dbHelper = new DBHelper(context);
	  }
	
	  /**
	   * Creating the file on this first call triggers DBHelper.onCreate, so the table is ready
	   * before any use.
	   */
	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }
	
	  public void close() {
	    dbHelper.close();
	  }
	  
	    /**
	     * Writes one row with the eight given values, and the id comes from AUTOINCREMENT. Nothing
	     * prevents the same match from being stored twice. Errors are caught and logged only, so
	     * the caller is not told when an insert fails.
	     */
	    public void createEntry(String omada_a,
        			  String omada_b, String agonistiki, String skor, String gipedo, String game_date, String goal_olympiakou, String goal_antipalou) {

    try {

      ContentValues values = new ContentValues();

      values.put(DBHelper.OMADA_A,omada_a);
      values.put(DBHelper.OMADA_B,omada_b);
      values.put(DBHelper.AGONISTIKI,agonistiki);
      values.put(DBHelper.SKOR,skor);
      values.put(DBHelper.GIPEDO,gipedo);
      values.put(DBHelper.GAME_DATE,game_date);
      values.put(DBHelper.GOAL_OLYMPIAKOY,goal_olympiakou);
      values.put(DBHelper.GOAL_ANTIPALOU,goal_antipalou);

      database.insert(DBHelper.DATABASE_TABLE, null, values);
		
  	} catch (Exception e) {
  		
  		android.util.Log.e("Exception in insert :", e.toString());
  		e.printStackTrace();
  		
  	}
    }

  	public void deleteAll(){
  	    //delete all games
  	    try {

  	      // Deletes all rows, because the where clause is null, while the table remains.
  	      database.delete(DBHelper.DATABASE_TABLE, null, null);

  	    } catch (Exception e) {

  	      android.util.Log.e("Exception in delete:", e.toString());
  	      e.printStackTrace();

  	    }
  	  }
  	
  	public List<Agonas> getAllData() {
		    List<Agonas> dataList = new ArrayList<Agonas>();
		
		    String[] columns = { DBHelper.OMADA_A, DBHelper.OMADA_B , 
		    		DBHelper.AGONISTIKI, DBHelper.SKOR
		    		, DBHelper.GIPEDO, DBHelper.GAME_DATE, DBHelper.GOAL_OLYMPIAKOY
		    		, DBHelper.GOAL_ANTIPALOU
		    };
		
		    // Rows are returned unordered. For an empty table isAfterLast is true straight after
		    // moveToFirst, giving an empty list.
		    Cursor cursor = database.query(DBHelper.DATABASE_TABLE,
		        columns, null, null, null, null, null);
		
		    cursor.moveToFirst();
		    while (!cursor.isAfterLast()) {
		    	Agonas agonas = cursorToAgones(cursor);
		 		dataList.add(agonas);
		      cursor.moveToNext();
		    }
		
		    cursor.close();
		    return dataList;
	}
	
	 /**
	  * Each index 0 to 7 corresponds to the same position in getAllData's columns array, so both
	  * need editing together.
	  */
	 private Agonas cursorToAgones(Cursor cursor) {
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
		
	  public class DBHelper extends SQLiteOpenHelper {
		
	    static final String DATABASE_TABLE = "agones_sl1314";
		
	    public static final String DATABASE_NAME = "agones_sl1314.db";
	    
		public static final String OMADA_A = "omada_a";
		public static final String OMADA_B = "omada_b";
		public static final String AGONISTIKI = "agonistiki";
		public static final String SKOR = "skor";
		public static final String GIPEDO = "gipedo";
		public static final String GAME_DATE = "game_date";
		public static final String GOAL_OLYMPIAKOY = "goal_olympiakou";
		public static final String GOAL_ANTIPALOU = "goal_antipalou";
		
		static final String ROWID = "id";
		  
	    private static final int DATABASE_VERSION = 1;
		
		public DBHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			
		     // The id column exists in the table but is not part of any query here.
		     db.execSQL("CREATE TABLE " + DATABASE_TABLE + " ("+ROWID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+ OMADA_A +" TEXT , "+ OMADA_B +" TEXT , "+ AGONISTIKI +" TEXT , "+ SKOR
			+" TEXT, "+ GIPEDO +" TEXT, "+ GAME_DATE +" TEXT, "+ GOAL_OLYMPIAKOY
			+" TEXT, "+ GOAL_ANTIPALOU +" TEXT);");
		}
		
		 
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		    Log.w(DBHelper.class.getName(),
		        "Upgrading database from version " + oldVersion + " to "
		            + newVersion + ", which will destroy all old data");
		
		    // Reached only when DATABASE_VERSION is raised above 1, and all saved matches are then
		    // deleted.
		    db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
		    onCreate(db);
		}
	}
}
