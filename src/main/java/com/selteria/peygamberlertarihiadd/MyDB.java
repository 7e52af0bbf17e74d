/*
 * Ships a prebuilt SQLite database from the app's assets and reads prayer and city rows from it.
 * createDatabase copies the asset file to the same path the helper opens, so later
 * getReadableDatabase calls see that copy. openDatabase opens the same file read-only into the
 * myDB field, and close releases that handle. Each query method opens the helper's database, turns
 * a cursor into a list of strings and then closes the database. getAllcitys is the exception: it
 * hands its open cursor to the caller. onCreate and onUpgrade leave the copied schema untouched.
 */
package com.selteria.peygamberlertarihiadd;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

public class MyDB extends SQLiteOpenHelper{
	/**
	 * The same name is used for the asset to copy and for the file in the app's database
	 * directory.
	 */
	private static final String DATABASE_NAME="peygamberlertarihi.db"; //el ile veri tabanını yollayacağımız zaman buraya dosyanın adı gelecek
	private static final int DATABASE_VERSION=1;
	/**
	 * Set only by openDatabase, and close relies on it, so openDatabase must run before close.
	 */
	private SQLiteDatabase myDB;
	private Context myContext;
    private final String DB_PATH;
	 
    public MyDB(Context context) { 
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        // The directory of the file the helper opens, with a trailing slash. This makes DB_PATH +
        // DATABASE_NAME exactly the helper's own database path, so the copy lands where
        // getReadableDatabase looks.
        DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }	
 
  @Override
  public void onCreate(SQLiteDatabase db) {
     
     //If you need to create anything for your database put the code here. 
  }
  
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	  //In case the version of your Database is updated you will need to specify what to do in here.
	  // Therefore you can check how the version changes in order to programm the update of your Database when need it.
	  
  }  

	/**
	 * Every call overwrites the local file with the bundled asset, whether or not a file is
	 * already there. When none exists, getReadableDatabase first makes the helper create an empty
	 * database file; a copy failure in that branch is rethrown as an Error, while in the
	 * existing-file branch the IOException reaches the caller.
	 */
	public void createDatabase() throws IOException{
		boolean dbExist = checkDatabase();
 
		if (dbExist){
			//The bundled database is copied over the existing one.
			this.copyDatabase();
 
		} else {
			//By calling this method an empty database will be created into the default system path.
				this.getReadableDatabase();
			 
			 
				//And now we copy our database inside the file we just created.
				try {
					copyDatabase();
				} catch (IOException e) {
					throw new Error("Error copying database");
				}
			 
		}
	}
	
	private void copyDatabase() throws IOException{
 
		InputStream myInput = myContext.getAssets().open(DATABASE_NAME); //assets klasöründeki DATABASE_NAME isimli veri tabanını okumak için açıyoruz
		
		String outFileName = DB_PATH + DATABASE_NAME;
		FileOutputStream myOutput = new FileOutputStream(outFileName); //hedef veri tabanı dosyasını yazmak için açıyoruz
		
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop. Each pass writes only the
		// bytes actually read, so a final partial chunk is not padded.
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
 		myOutput.flush();
		myOutput.close();
		myInput.close(); 
	}
 
	/**
	 * True only when the file exists and opens as an SQLite database. A missing or unreadable file
	 * raises SQLiteException, which is swallowed so the result is false; the handle is closed at
	 * once because only the outcome matters.
	 */
	private boolean checkDatabase(){
 
		SQLiteDatabase checkDB = null;
		
		String myPath = DB_PATH + DATABASE_NAME;

		try{	
			checkDB = SQLiteDatabase.openDatabase(myPath, null,	SQLiteDatabase.OPEN_READONLY);
		}catch(SQLiteException e){
			//if the checkDB is null, then the database does not created yet
		}
		if(checkDB != null){
			checkDB.close();
		}
		
		return checkDB != null;
	}
	 
	/**
	 * The file must already exist, so createDatabase should run first. Opening read-only means
	 * this handle cannot change the data.
	 */
	public void openDatabase() throws SQLException{
		
		String myPath = DB_PATH + DATABASE_NAME;
		myDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);		
	}
 
	@Override
	public void close() {
			// Closes only the handle from openDatabase; the query methods close the helper's
			// database themselves.
			myDB.close();
	}
    
    /**
     * Returns the prayerText of each row whose openingWords equals the argument, in cursor order,
     * or an empty list when none match. The value is bound as a parameter, and a null argument
     * becomes the text "null" through String.valueOf.
     */
    public List<String> getRowholydua(String openingWords) throws ClientProtocolException, IOException{
        
        List<String> dualist = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        
        String selectQuery = "SELECT prayerText FROM prayers WHERE openingWords = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(openingWords)});
        int iPrayerText = c.getColumnIndex("prayerText");
        if (c.moveToFirst()) {
            do {
                dualist.add(c.getString(iPrayerText));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return dualist;
    }
    /**
     * Same lookup as getRowholydua, but returns the citation column instead.
     */
    public List<String> getRowholydua2(String openingWords) throws ClientProtocolException, IOException{
        
        List<String> dualist = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        
        String selectQuery = "SELECT citation FROM prayers WHERE openingWords = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(openingWords)});
        int iCitation = c.getColumnIndex("citation");
        if (c.moveToFirst()) {
            do {
                dualist.add(c.getString(iCitation));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return dualist;
    }

    /**
     * The list always starts with the fixed entry "Hz.Muhammed", followed by the openingWords of
     * rows outside category 123, so index 0 is never a database row. Rows with a NULL category
     * match neither this query nor the one in dualar3, because SQL comparisons with NULL are never
     * true.
     */
    public List<String> dualar() {
        List<String> dualist = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT openingWords FROM prayers WHERE category != 123";
        Cursor c = db.rawQuery(selectQuery, null);
        int iOpeningWords = c.getColumnIndex("openingWords");
        dualist.add("Hz.Muhammed");
        if (c.moveToFirst()) {
            do {
                dualist.add(c.getString(iOpeningWords));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return dualist;
    }
    /**
     * The category 123 counterpart of dualar, without the fixed first entry.
     */
    public List<String> dualar3() {
        List<String> dualist = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT openingWords FROM prayers WHERE category == 123";
        Cursor c = db.rawQuery(selectQuery, null);
        int iOpeningWords = c.getColumnIndex("openingWords");
        if (c.moveToFirst()) {
            do {
                dualist.add(c.getString(iOpeningWords));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return dualist;
    }
    public List<String> dualar2() {
        List<String> dualist = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        
        String selectQuery = "SELECT id FROM prayers";
        Cursor c = db.rawQuery(selectQuery, null);
        int iId = c.getColumnIndex("id");
        if (c.moveToFirst()) {
            do {
                // Ids are read through getString, so numeric ids come back as text, e.g. 7 as "7".
                dualist.add(c.getString(iId));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return dualist;
    }

    /**
     * Same query and result as getRowholydua.
     */
    public List<String> getRowilcode(String openingWords) throws ClientProtocolException, IOException{

        List<String> dualist = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT prayerText FROM prayers WHERE openingWords = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(openingWords)});
        int iPrayerText = c.getColumnIndex("prayerText");
        if (c.moveToFirst()) {
            do {
                dualist.add(c.getString(iPrayerText));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return dualist;
    }
    /**
     * Citation counterpart of getRowilcode, with the same matching rules.
     */
    public List<String> getRowilcode1(String openingWords) throws ClientProtocolException, IOException{

        List<String> dualist = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT citation FROM prayers WHERE openingWords = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(openingWords)});
        int iCitation = c.getColumnIndex("citation");
        if (c.moveToFirst()) {
            do {
                dualist.add(c.getString(iCitation));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return dualist;
    }

    /**
     * The id is concatenated into the SQL instead of bound, so it must be a plain numeric value.
     * SQLite ignores case in the SQL's column name, but names the result column as the table
     * declares it, and getColumnIndex is case-sensitive, so the look-up uses "prayerText".
     */
    public List<String> getRowdua(String id){
        List<String> dualist = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT prayertext  FROM prayers WHERE id = "+id;
        Cursor c = db.rawQuery(selectQuery, null);
        int iPrayerText = c.getColumnIndex("prayerText");
        if (c.moveToFirst()) {
            do {
                dualist.add(c.getString(iPrayerText));
            } while (c.moveToNext());
        }      
        c.close();
        db.close();
        return dualist;
    }
    
    /**
     * Counts the rows of iller by fetching every il_desc and taking the cursor's count; an empty
     * table gives 0.
     */
    public int getRowCount() {
        String countQuery = "SELECT  il_desc FROM iller";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();    
        
        return rowCount;
    }
    
    /**
     * Returns a cursor over il_desc and country_code for the given country code, or null if the
     * query throws SQLiteException. The loop leaves the cursor after its last row, so callers must
     * move it back, e.g. with moveToFirst, before reading. The database stays open because the
     * cursor still needs it.
     */
    public Cursor getAllcitys(int countrycode){
        Cursor mycursor = null;
        try{
            SQLiteDatabase db = this.getReadableDatabase();
            
            String selectQuery = "SELECT il_desc, country_code FROM iller WHERE country_code = "+ countrycode;
            Cursor c = db.rawQuery(selectQuery, null);
            mycursor = c;
            String rowilcode = "";
            int iCountry = c.getColumnIndex("country_code");
            int iIldesc = c.getColumnIndex("il_desc");
            c.moveToFirst();
            while(!c.isAfterLast()) {
                rowilcode = rowilcode + " " + c.getString(iCountry) + " " + c.getString(iIldesc) + '\n';
                c.moveToNext();
            }
        }catch (SQLiteException ex) {
            mycursor = null;
        }
        return mycursor;

    }

}
