/*
 * Caches news articles in SQLite and marks each one as a favorite through a text column holding
 * "1" or "0". Callers open() the source, insert with createEntryNea, read with getAllData or
 * getAllFavorite, and change flags with addFavorite, deleteFavorite or deleteAllFavorite.
 * lastRowId and deleteOldRSS together trim older rows, and only rows whose flag is "0" are
 * removed. Title, image and link serve as lookup keys, but nothing makes them unique, so one
 * update or check can cover several rows.
 */
package kostas.menu.olympiacosapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.net.URL;
import java.util.ArrayList;

import kostas.menu.olympiacosapp.items.Arthro;

public class NewsDataSource {
	
	  private SQLiteDatabase database;
	  /**
	   * Every method except the constructor, open and close reads the database field, so open()
	   * must be called first.
	   */
	  private DBHelper_nea dbHelper;
	
	  public NewsDataSource(Context context) {
		  dbHelper = new DBHelper_nea(context);
	  }
	
	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }
	
	  public void close() {
	    dbHelper.close();
	  }
	  
	  /**
	   * link must not be null: its toString() would throw a NullPointerException, the catch would
	   * log it, and no row would be inserted. The favorite argument is stored exactly as passed.
	   */
	  public void createEntryNea(String title,
			  String imgLink, String date, 
			  String description, String category,
			  String video, URL link, String favorite) {

		    try {
	
		      ContentValues cv = new ContentValues();
		
		      cv.put(DBHelper_nea.TITLE,title);
		      cv.put(DBHelper_nea.IMAGE,imgLink);
		      cv.put(DBHelper_nea.DATE,date);
		      cv.put(DBHelper_nea.DESCRIPTION,description);
		      cv.put(DBHelper_nea.CATEGORY,category);
		      cv.put(DBHelper_nea.VIDEO,video);
		      cv.put(DBHelper_nea.LINK,link.toString());
		      cv.put(DBHelper_nea.FAVORITE,favorite);
		      
		      database.insert(DBHelper_nea.DATABASE_TABLE, null, cv);
				
		  	} catch (Exception e) {
		  		
		  		android.util.Log.e("Exception in insert :", e.toString());
		  		e.printStackTrace();
		  		
		  	}
		    }
	  
		public void addFavorite(String itemTitle,String image){
	  	    
			try {

	  	      ContentValues cv = new ContentValues();
	  	      // Flags every row whose title and image both match. String.valueOf turns a null
	  	      // argument into the text "null", so a null argument matches only rows that hold that
	  	      // literal text.
	  	      cv.put(DBHelper_nea.FAVORITE, "1");
	  	      database.update(DBHelper_nea.DATABASE_TABLE, cv, "title = ? and image = ?", new String[]{String.valueOf(itemTitle), String.valueOf(image)});

	  	    } catch (Exception e) {

	  	      android.util.Log.e("Exception in update :", e.toString());
	  	      e.printStackTrace();

	  	    }
	  	  }
		
		public void deleteFavorite(String itemTitle, String image){
	  	    //delete favorite
	  	    try {

	  	      ContentValues cv = new ContentValues();
	  	      // Uses the same match rule as addFavorite but sets the flag back to "0". The article
	  	      // row itself is kept.
	  	      cv.put(DBHelper_nea.FAVORITE, "0");
	  	      database.update(DBHelper_nea.DATABASE_TABLE, cv, "title = ? and image = ?", new String[]{String.valueOf(itemTitle), String.valueOf(image)});

	  	    } catch (Exception e) {

	  	      android.util.Log.e("Exception in update :", e.toString());
	  	      e.printStackTrace();

	  	    }
	  	  }
		
		public void deleteAllRSS(){
	  	    //delete all RSS
	  	    try {

	  	      // With no where clause, favorites are deleted along with every other row.
	  	      database.delete(DBHelper_nea.DATABASE_TABLE, null, null);

	  	    } catch (Exception e) {

	  	      android.util.Log.e("Exception in delete :", e.toString());
	  	      e.printStackTrace();

	  	    }
	  	  }

		public void deleteAllFavorite(){
	  	    //delete all Favorite
	  	    try {

	  	      ContentValues cv = new ContentValues();
	  	      cv.put(DBHelper_nea.FAVORITE, "0");
	  	      // Clears the flag on every favorite without deleting any row.
	  	      database.update(DBHelper_nea.DATABASE_TABLE, cv, "favorite = '1'", null);

	  	    } catch (Exception e) {

	  	      android.util.Log.e("Exception in delete :", e.toString());
	  	      e.printStackTrace();

	  	    }
	  	  }
		
		public ArrayList<Arthro> getAllData() {
			    ArrayList<Arthro> dataList = new ArrayList<Arthro>();
			
			    // The favorite column is not selected, so the Arthro objects built here carry no
			    // flag; ExistsinFav tests one.
			    String[] columns = { DBHelper_nea.TITLE, DBHelper_nea.IMAGE , 
			    		DBHelper_nea.DATE, DBHelper_nea.DESCRIPTION
			    		, DBHelper_nea.CATEGORY, DBHelper_nea.VIDEO, DBHelper_nea.LINK
			    };
			
			    Cursor cursor = database.query(DBHelper_nea.DATABASE_TABLE,
			        columns, null, null, null, null, null);
			
			    cursor.moveToFirst();
			    while (!cursor.isAfterLast()) {
			        Arthro arthro=cursorToItem(cursor);
			 		dataList.add(arthro);
			      cursor.moveToNext();
			    }
			
			    cursor.close();
			    return dataList;
		}
		
		public ArrayList<Arthro> getAllFavorite() {
		    ArrayList<Arthro> dataList = new ArrayList<Arthro>();

		    String[] columns = { DBHelper_nea.TITLE, DBHelper_nea.IMAGE , 
		    		DBHelper_nea.DATE, DBHelper_nea.DESCRIPTION
		    		, DBHelper_nea.CATEGORY, DBHelper_nea.VIDEO, DBHelper_nea.LINK
			    };
		
		    // Returns only rows whose flag is exactly the text '1'. It uses the same column layout
		    // as getAllData, so cursorToItem can serve both.
		    Cursor cursor = database.query(DBHelper_nea.DATABASE_TABLE,
		        columns, "favorite = '1'", null, null, null, null);
		
		    cursor.moveToFirst();
		    while (!cursor.isAfterLast()) {
		        Arthro arthro=cursorToItem(cursor);
		 		dataList.add(arthro);
		      cursor.moveToNext();
		    }
		
		    cursor.close();
		    return dataList;
		  }
		
		 /**
		  * Indexes follow the columns arrays of both queries: 0 title, 1 image, 2 date, 3
		  * description, 4 category, 5 video, 6 link. Reordering either array breaks this mapping.
		  */
		 private Arthro cursorToItem(Cursor cursor) {
 		    Arthro arthro = new Arthro();
 		    arthro.setTitle(cursor.getString(0));
		    arthro.setDescription(cursor.getString(3));
			arthro.setCategory(cursor.getString(4));
			arthro.setImgLink(cursor.getString(1));
			arthro.setDate(cursor.getString(2));
			arthro.setVideoLink(cursor.getString(5));
			arthro.setLink(cursor.getString(6));
		    return arthro;
		  }
		 
		 /**
		  * Matches on link rather than title. The table name is written literally here and must
		  * stay equal to DBHelper_nea.DATABASE_TABLE.
		  */
		 public boolean ExistsinFav(String link) 
		  {
		    //Is the article with this link a favorite?
		    Cursor cursor=database.rawQuery("select 1 from nea_tbl where link=? and favorite ='1'",new String[]{String.valueOf(link)});
		    boolean exists=(cursor.getCount() > 0);
		    cursor.close();
		    return exists;
		  }
		 
		 /**
		  * Ignores the favorite flag, so it returns true for any cached row with this title.
		  */
		 public boolean Exists(String title) 
		  {
		    //Does a row with this title exist?
		    Cursor cursor=database.rawQuery("select 1 from nea_tbl where title=?",new String[]{String.valueOf(title)});
		    boolean exists=(cursor.getCount() > 0);
		    cursor.close();
		    return exists;
		  }
		 
		 /**
		  * _id is declared INTEGER PRIMARY KEY, so SQLite's ROWID holds the same value. Example:
		  * if lastRowId earlier returned 120, deleteOldRSS(120) deletes non-favorite rows with ids
		  * 1 to 120 and keeps rows added later. Rows whose flag is null match neither '0' nor '1'
		  * and are kept. A null argument is concatenated as the text null, and that comparison
		  * deletes no row.
		  */
		 public void deleteOldRSS(Long rowid){
		  	    
			try {
		  	      //delete old rss
		  	    database.delete(DBHelper_nea.DATABASE_TABLE, "favorite='0' AND ROWID <="+rowid, null);
		
		  	    } catch (Exception e) {
			
		  	      android.util.Log.e("Exception in delete :", e.toString());
			      e.printStackTrace();
		
			    }
			  }
		 /**
		  * Returns the largest ROWID, or 0 on an empty table, because moveToFirst then fails and
		  * the starting value stays.
		  */
		 public long lastRowId()
		  {
			    long MAX_ROWID=0;//Create a variable, called MAX_ROWID
			    String MAX_ROWID_STRING = "SELECT ROWID from nea_tbl order by ROWID DESC limit 1"; //Create query statement

			    Cursor mCursor = database.rawQuery(MAX_ROWID_STRING, new String[] {});

			    if (mCursor != null && mCursor.moveToFirst()) {
			        MAX_ROWID = mCursor.getLong(0);//The 0 is the column index, we only have 1 column, so the index is 0
			    }
			    if (mCursor != null) {
			        mCursor.close();
			    }
			   
			    Log.i("sql_lastRowId>>", Long.toString(MAX_ROWID));
			    return MAX_ROWID;
		  }
				
	  public static class DBHelper_nea extends SQLiteOpenHelper {
		
	    public static final String DATABASE_TABLE = "nea_tbl";
		
	    public static final String DATABASE_NAME = "nea.db";
	    
	    public static final String ROWID = "_id";
	    public static final String TITLE = "title";
	    public static final String IMAGE = "image";
	    public static final String DATE = "date";
	    public static final String DESCRIPTION = "description";
	    public static final String CATEGORY = "category";
	    public static final String VIDEO = "video";
	    public static final String LINK = "link";
	    public static final String FAVORITE = "favorite";
			
		public DBHelper_nea(Context context) {
			super(context, DATABASE_NAME, null, 1);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			
		     // favorite has no default, so each row holds whatever createEntryNea was given.
		     db.execSQL("CREATE TABLE " + DATABASE_TABLE + " ("+ROWID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+ TITLE +" TEXT , "+ IMAGE +" TEXT ,  "+ DATE +" TEXT , "+ DESCRIPTION
			+" TEXT, "+ CATEGORY +" TEXT, "+ VIDEO +" TEXT , "+ LINK +" TEXT , "+ FAVORITE +" TEXT);");
		}
		
		 
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		    Log.w("Constants",
		    		"Upgrading database, which will destroy all data");
		
		    // The constructor passes version 1, so this runs only once that number is raised, and
		    // every favorite is then lost.
		    db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
		    onCreate(db);
		}		
	  }
}
