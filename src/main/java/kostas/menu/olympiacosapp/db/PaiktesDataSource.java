/*
 * Keeps a list of players in one SQLite table, each row holding five text values, and reads them
 * back as Paiktis objects. open() must come first, because every method uses the database handle
 * it sets; close() releases that handle through the helper. Rows are added one at a time, and
 * removed either by name or all together. They come back in SQLite's scan order.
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

import kostas.menu.olympiacosapp.items.Paiktis;

public class PaiktesDataSource {
	
	  private SQLiteDatabase database;
	  private DBHelper dbHelper;
	
	  public PaiktesDataSource(Context context) {
	    dbHelper = new DBHelper(context);
	  }
	
	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }
	
	  public void close() {
	    dbHelper.close();
	  }
	  
	    /**
	     * Inserts one row without checking for a player who already has this name. A failure is
	     * logged and swallowed, so the caller gets no signal.
	     */
	    public void createEntry(String name,
        			  String arithmos, String thesi, String gennisi, String ethnikotita) {

    try {

      ContentValues values = new ContentValues();
      values.put(DBHelper.NAME,name);
      values.put(DBHelper.ARITHMOS,arithmos);
      values.put(DBHelper.THESI,thesi);
      values.put(DBHelper.GENNISI,gennisi);
      values.put(DBHelper.ETHNIKOTITA,ethnikotita);
      database.insert(DBHelper.DATABASE_TABLE, null, values);
		
  	} catch (Exception e) {
  		
  		android.util.Log.e("Exception in insert :", e.toString());
  		e.printStackTrace();
  		
  	}
    }

    /**
     * Deletes every row whose name equals this player's name, so duplicates all go at once, and a
     * null name matches only rows holding the text "null". This method has no try block, so a
     * failure reaches the caller.
     */
    public void deleteEntry(Paiktis paiktis){
  	    //delete one paiktis
  	    String name = paiktis.getName();
  	    System.out.println("Paiktis deleted with name: " + name);
  	  database.delete(DBHelper.DATABASE_TABLE , DBHelper.NAME + " = ?" , new String[]{String.valueOf(name)});
  	  
  	  }
  	public void deleteAllPaiktes(){
  	    //delete all paixtes
  	    try {

  	      // No where clause, so every player row is removed while the table stays.
  	      database.delete(DBHelper.DATABASE_TABLE, null, null);

  	    } catch (Exception e) {

  	      android.util.Log.e("Exception in delete:", e.toString());
  	      e.printStackTrace();

  	    }
  	  }
  	
  	public List<Paiktis> getAllData() {
		    List<Paiktis> dataList = new ArrayList<Paiktis>();
		
		    // Putting NAME first here is what lets cursorToPaiktis read the name at index 0, even
		    // though the table stores ARITHMOS before NAME.
		    String[] columns = { DBHelper.NAME, DBHelper.ARITHMOS , 
		    		DBHelper.THESI, DBHelper.GENNISI
		    		, DBHelper.ETHNIKOTITA
		    };
		
		    Cursor cursor = database.query(DBHelper.DATABASE_TABLE,
		        columns, null, null, null, null, null);
		
		    cursor.moveToFirst();
		    while (!cursor.isAfterLast()) {
		 		Paiktis paiktis=cursorToPaiktis(cursor);
		 		dataList.add(paiktis);
		      cursor.moveToNext();
		    }
		
		    cursor.close();
		    return dataList;
		  }
	
	 /**
	  * Indexes 0 to 4 must follow the columns array in getAllData.
	  */
	 private Paiktis cursorToPaiktis(Cursor cursor) {
		    Paiktis paiktis = new Paiktis();
		    paiktis.setName(cursor.getString(0));
			paiktis.setArithmos(cursor.getString(1));
			paiktis.setThesi(cursor.getString(2));
			paiktis.setGennisi(cursor.getString(3));
			paiktis.setEthnikotita(cursor.getString(4));
		    return paiktis;
	  }
	
	  public class DBHelper extends SQLiteOpenHelper {
		
	    static final String DATABASE_TABLE = "NEWosfpDB_paiktes";
		
	    public static final String DATABASE_NAME = "NEWosfpDB_paiktes.db";
	    
		public static final String NAME = "_name";
		public static final String ARITHMOS = "_arithmos";
		static final String ROWID = "_id";
		public static final String THESI = "_thesi";
		public static final String GENNISI = "_gennisi";
		public static final String ETHNIKOTITA = "_ethnikotita";
	  
	    private static final int DATABASE_VERSION = 1;
		
		public DBHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			
		     // This column order does not matter for reads, because getAllData names its columns.
		     db.execSQL("CREATE TABLE " + DATABASE_TABLE + " ("+ROWID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+ ARITHMOS +" TEXT , "+ NAME +" TEXT , "+ THESI +" TEXT , "+ GENNISI
			+" TEXT, "+ ETHNIKOTITA +" TEXT);");
		}
		
		 
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		    Log.w(DBHelper.class.getName(),
		        "Upgrading database from version " + oldVersion + " to "
		            + newVersion + ", which will destroy all old data");
		
		    // Runs only if DATABASE_VERSION is raised above 1, and every stored player is then
		    // dropped.
		    db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
		    onCreate(db);
		}
	}
}
