/*
 * Keeps local data in one SQLite database through Android's SQLiteOpenHelper. The tables are an
 * account table, a per-level history table, a purchase table, and four tables (bUm, bPapan,
 * bMapping, bNum) holding a saved state that is written and cleared as a group. The add methods
 * insert rows, and the show methods turn rows back into lists of String maps keyed by column name.
 * The update and hapus methods change or delete rows. Each data method opens the database itself
 * and closes it before returning, so callers share no open handle; reading the four b-tables only
 * makes sense after the matching add calls.
 */
package com.zalnelia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Column positions matter here: the show methods read cursors by index, so each CREATE statement's
 * column order is part of the contract with those readers.
 */
public class DBSQLite extends SQLiteOpenHelper{

	private static final String nmDB = "tekateki.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops
	 * every table and its rows.
	 */
	private static final int versiDB = 1;
	
	/**
	 * The spx columns are padding that every insert fills with empty text or 0. NUMBER is not an
	 * SQLite type name, so these columns get numeric affinity.
	 */
	private static final String createTableUm =  "CREATE TABLE IF NOT EXISTS bUm(pId NUMBER, level NUMBER, tinggi NUMBER, lebar NUMBER, pilih NUMBER, digit NUMBER, mulai NUMBER, tipe NUMBER, jmax NUMBER, totalisi NUMBER, counter1 NUMBER, curlevel NUMBER, durasi NUMBER, spxText1 TEXT, spxText2 TEXT, spxNum1 NUMBER, spxNum2 NUMBER)";
	private static final String createTablePap =  "CREATE TABLE IF NOT EXISTS bPapan(pId NUMBER, idsq NUMBER, nilaiF NUMBER, idmendatar NUMBER, idmendatar1 NUMBER, idmendatar2 NUMBER, idmenurun NUMBER, idmenurun1 NUMBER, idmenurun2 NUMBER, tpapan TEXT, spxText1 TEXT, spxText2 TEXT, spxNum1 NUMBER, spxNum2 NUMBER)";
	private static final String createTableMap =  "CREATE TABLE IF NOT EXISTS bMapping(pId NUMBER, idsq NUMBER, nilaireal TEXT, jumdigit NUMBER, mulainya NUMBER, tipe NUMBER, status NUMBER, spxText1 TEXT, spxText2 TEXT, spxNum1 NUMBER, spxNum2 NUMBER)";
	private static final String createTableNum =  "CREATE TABLE IF NOT EXISTS bNum(pId NUMBER, idsq NUMBER, strdigit TEXT, idtigadigit NUMBER, idtigadigit1 NUMBER, enablekah BOOLEAN, spxText1 TEXT, spxText2 TEXT, spxNum1 NUMBER, spxNum2 NUMBER)";
	
	/**
	 * These DROP statements are run only by onUpgrade, before onCreate rebuilds the schema.
	 */
	private static final String hapusDataPap = "DROP TABLE IF EXISTS bPapan";
	private static final String hapusDataUm = "DROP TABLE IF EXISTS bUm";
	private static final String hapusDataMap = "DROP TABLE IF EXISTS bMapping"; 
	private static final String hapusDataNum = "DROP TABLE IF EXISTS bNum";
	
	
	//player
	private static final String createTablePly = "CREATE TABLE IF NOT EXISTS tAccount(accId INTEGER PRIMARY KEY AUTOINCREMENT, nama TEXT, email TEXT, clev1 NUMBER, bahasa NUMBER, maxlev1 NUMBER, helper NUMBER, frozen NUMBER, hati NUMBER, suara NUMBER, textk1 TEXT, textk2 TEXT, textk3 TEXT, textk4 TEXT, numk1 NUMBER, numk2 NUMBER, numk3 NUMBER, numk4 NUMBER, spText1 TEXT, spText2 TEXT, spNum1 NUMBER, spNum2 NUMBER)";
	private static final String hapusDataPly = "DROP TABLE IF EXISTS tAccount";
	
	//history
	private static final String createTableHist = "CREATE TABLE IF NOT EXISTS tHistory(histId INTEGER PRIMARY KEY AUTOINCREMENT, accId NUMBER, lev1 NUMBER, noAtt NUMBER, nilai1 NUMBER, nilai2 NUMBER, nilai3 NUMBER, nilai4 NUMBER, BestAtt NUMBER, spText1 TEXT, spText2 TEXT, spNum1 NUMBER, spNum2 NUMBER)";
	private static final String hapusDataHist = "DROP TABLE IF EXISTS tHistory";
	
	//purchase
	private static final String createTablePurc = "CREATE TABLE IF NOT EXISTS tPurchase(purId INTEGER PRIMARY KEY AUTOINCREMENT, accId NUMBER, orderId TEXT, status1 NUMBER, status2 NUMBER, sku TEXT, spxText1 TEXT, spxText2 TEXT, spxNum1 NUMBER, spxNum2 NUMBER)";
	private static final String hapusDataPurc = "DROP TABLE IF EXISTS tPurchase";

	
	/**
	 * Nothing is opened here; the file is created, and onCreate runs, on the first
	 * getWritableDatabase or getReadableDatabase call.
	 */
	public DBSQLite(Context context) {
		super(context, nmDB, null, versiDB);
		
	}

	/**
	 * Runs once, when the database file is first created. IF NOT EXISTS in every statement lets
	 * onUpgrade call it again after the drops without error.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL(createTablePly);
		db.execSQL(createTableHist);
		db.execSQL(createTablePurc);
		
		db.execSQL(createTableUm);
		db.execSQL(createTablePap);
		db.execSQL(createTableMap);
		db.execSQL(createTableNum);
		
		
		
		}

	/**
	 * The upgrade discards all rows, including accounts and purchases, instead of migrating them.
	 * It then rebuilds the same schema through onCreate.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int versi_lama, int versi_baru) {
		db.execSQL(hapusDataPly);
		db.execSQL(hapusDataHist);
		db.execSQL(hapusDataPurc);
		
		db.execSQL(hapusDataUm);
		db.execSQL(hapusDataPap);
		db.execSQL(hapusDataMap);
		db.execSQL(hapusDataNum);
		
		
		onCreate(db);
	}

	/**
	 * Inserts one account with starting values: clev1 1, maxlev1 0, helper, frozen and hati 5
	 * each, and empty email. Only nama, bhs, suara, k3 and k4 from the arguments are stored.
	 */
	public void addPlayer(String nama, int bhs, int suara, String k1, String k2, String k3, String k4, int nk1, int nk2, int nk3, int nk4){
		SQLiteDatabase db = this.getWritableDatabase();
			
			ContentValues values = new ContentValues();
	
			// Builds a nine-digit decimal id: a leading "1" followed by eight random digits. For
			// example, drawn digits 3,0,7,2,9,1,4,6 give "130729146", so the value lies between
			// 100000000 and 199999999.
			Random randX = new Random();
			String randId = "1";
			int randY;
			for (int i = 0; i < 8; i++){
				randY = randX.nextInt(10);
				if (randY>9) randY = 0;
				randId = randId+randY;
				// Logs the partial string after each appended digit, so eight log lines appear per
				// account.
				Log.d("SQL",randId);
			}
			
			long fId = Long.parseLong(randId);
			
		
			values.put("nama", nama); 
			values.put("email", "");
			values.put("clev1", 1);
			values.put("bahasa", bhs);
			values.put("maxlev1", 0);
			values.put("helper", 5);
			values.put("frozen", 5);
			values.put("hati", 5);
			values.put("suara", suara);
			// textk1 and textk2 are fixed string constants, not the k1 and k2 arguments.
			values.put("textk1", "MIIBIjAN");
			values.put("textk2", "HwIDAQAB");
			values.put("textk3", k3);
			values.put("textk4", k4);
			// The random id goes into numk1, which both showPlayer and showPlayer1 return.
			values.put("numk1", fId);
			values.put("numk2", 0);
			values.put("numk3", 0);
			values.put("numk4", 0);
			values.put("spText1","");
			values.put("spText2", "");
			values.put("spNum1", 0);
			values.put("spNum2", 0);
			// accId is assigned by AUTOINCREMENT, so callers learn it only by reading the table
			// back.
			db.insert("tAccount", null, values); 
		db.close();
	}
	
	
	/**
	 * Records a purchase in state 0. update_purStat later moves it between states, and showHistP
	 * looks only at rows in state 2.
	 */
	public void addPur(int accId, String orderId, String Sku){
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
	
		values.put("accId", accId);
		values.put("orderId", orderId); 
		values.put("status1", 0);
		values.put("status2", 0);
		values.put("sku", Sku);
		values.put("spxText1","");
		values.put("spxText2", "");
		values.put("spxNum1", 0);
		values.put("spxNum2", 0);
		
		db.insert("tPurchase", null, values); 
	db.close();
		
	}
	
	
	/**
	 * Creates the history row for one level. noAtt and BestAtt both start at attm. update_attemp
	 * later raises noAtt, and update_skor replaces the score columns and BestAtt.
	 */
	public void addHist(int accId, int lev1, int attm, int nilai1, int accur, int spee, int totSk){
		SQLiteDatabase db = this.getWritableDatabase();
			
			ContentValues values = new ContentValues();
			
		
			values.put("accId", accId); 
			values.put("lev1", lev1);
			values.put("noAtt", attm);
			values.put("nilai1", nilai1); 
			values.put("nilai2", accur);
			values.put("nilai3", spee);
			values.put("nilai4", totSk);
			values.put("BestAtt", attm);
			
			values.put("spText1","");
			values.put("spText2", "");
			values.put("spNum1", 0);
			values.put("spNum2", 0);
			
			db.insert("tHistory", null, values); 
		db.close();
	}
	
	/**
	 * Writes the single header row of the saved state. showUm returns every column here except pId
	 * and the padding.
	 */
	public void addUm(int pId, int level, int tinggi, int lebar, int pilih, int digit, int mulai, int tipe, int jmax, int totalisi, int counter1, int clevel, long durasi){
		SQLiteDatabase db = this.getWritableDatabase();
			
			ContentValues values = new ContentValues();
			values.put("pId", pId);
			values.put("level", level);
			values.put("tinggi", tinggi);
			values.put("lebar", lebar); 
			values.put("pilih", pilih);
			values.put("digit", digit);
			values.put("mulai", mulai);
			values.put("tipe", tipe);
			values.put("jmax", jmax);
			values.put("totalisi", totalisi);
			values.put("counter1", counter1);
			values.put("curlevel", clevel);
			values.put("durasi", durasi);
			values.put("spxText1","");
			values.put("spxText2", "");
			values.put("spxNum1", 0);
			values.put("spxNum2", 0);
			
			db.insert("bUm", null, values); 
		db.close();
	}
	
	/**
	 * Inserts one bPapan row per entry of nilaiF, with idsq set to the list index. papan must have
	 * at least as many entries as nilaiF.
	 */
	public void addPap(int pId, ArrayList<Integer> nilaiF, ArrayList<ImageView> papan){
		SQLiteDatabase db = this.getWritableDatabase();
		
		// An empty list inserts nothing, but the database is still opened and closed.
		if (nilaiF.size()> 0){
			for (int i = 0; i < nilaiF.size(); i++){
				ContentValues values = new ContentValues();
				values.put("pId", pId);
				values.put("idsq", i);
				values.put("nilaiF", nilaiF.get(i));
				values.put("idmendatar", 0);
				values.put("idmendatar1", 0);
				values.put("idmendatar2", 0);
				values.put("idmenurun", 0);
				values.put("idmenurun1", 0); 
				values.put("idmenurun2", 0);
				// Stores the ImageView visibility constant (View.VISIBLE 0, INVISIBLE 4, GONE 8)
				// in a TEXT column, so showPap returns it as a string such as "4".
				values.put("tpapan", papan.get(i).getVisibility());
				values.put("spxText1","");
				values.put("spxText2", "");
				values.put("spxNum1", 0);
				values.put("spxNum2", 0);
				// Each insert runs as its own statement without a surrounding transaction, so an
				// exception partway through leaves the earlier rows stored.
				db.insert("bPapan", null, values); 
			}
		}
		db.close();
	}
	
	/**
	 * The five lists are parallel and are read at the same index. Every list must be at least as
	 * long as nilaireal, which sets the row count.
	 */
	public void addMap(int pId, ArrayList<String> nilaireal, ArrayList<Integer> jumdigit, ArrayList<Integer> mulainya, ArrayList<Integer> tipe, ArrayList<Integer> status){ 
		SQLiteDatabase db = this.getWritableDatabase();
		
		if (nilaireal.size()> 0){
			for (int i = 0; i < nilaireal.size(); i++){
				ContentValues values = new ContentValues();
				values.put("pId", pId);
				values.put("idsq", i);
				values.put("nilaireal", nilaireal.get(i));
				values.put("jumdigit", jumdigit.get(i));
				values.put("mulainya", mulainya.get(i)); 
				values.put("tipe", tipe.get(i));
				values.put("status", status.get(i));
				values.put("spxText1","");
				values.put("spxText2", "");
				values.put("spxNum1", 0);
				values.put("spxNum2", 0);
				db.insert("bMapping", null, values); 
			}
		}
		db.close();
	}
	/**
	 * strdigit sets the row count; tigadigit, idtigadigit and idtigadigit1 are read at the same
	 * index and must be at least that long.
	 */
	public void addNum(int pId, ArrayList<TextView> tigadigit, ArrayList<String> strdigit,ArrayList<Integer> idtigadigit,ArrayList<Integer> idtigadigit1){
		SQLiteDatabase db = this.getWritableDatabase();
		
		
		if (strdigit.size()> 0){
			for (int i = 0; i < strdigit.size(); i++){
				ContentValues values = new ContentValues();
				values.put("pId", pId);
				values.put("idsq", i);
				values.put("strdigit", strdigit.get(i));
				values.put("idtigadigit", idtigadigit.get(i)); 
				values.put("idtigadigit1", idtigadigit1.get(i));
				// ContentValues binds a Boolean as 1 or 0, so showNum returns "1" for an enabled
				// view and "0" otherwise.
				values.put("enablekah", tigadigit.get(i).isEnabled());
				values.put("spxText1","");
				values.put("spxText2", "");
				values.put("spxNum1", 0);
				values.put("spxNum2", 0);
				db.insert("bNum", null, values); 
			}
		}
		db.close();
	}
	
	/**
	 * Returns one map per bUm row, with cursor indexes 1 to 12 mapped to level through durasi. pId
	 * at index 0 is skipped. An empty table yields an empty list.
	 */
	public ArrayList<HashMap<String, String>> showUm(){
		
		ArrayList<HashMap<String, String>> arrayListBiodata = new ArrayList<HashMap<String, String>>();
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM bUm ", null);
	  		if (cursor.moveToFirst()) {
		            do {
		            	HashMap<String, String> hashMapBiodata = new HashMap<String, String>();
		                hashMapBiodata.put("level", cursor.getString(1)); 
		                hashMapBiodata.put("tinggi", cursor.getString(2));
		                hashMapBiodata.put("lebar", cursor.getString(3));
		                hashMapBiodata.put("pilih", cursor.getString(4));
		                hashMapBiodata.put("digit", cursor.getString(5));
		                hashMapBiodata.put("mulai", cursor.getString(6));
		                hashMapBiodata.put("tipe", cursor.getString(7));
		                hashMapBiodata.put("jmax", cursor.getString(8));
		                hashMapBiodata.put("totalisi", cursor.getString(9)); 
		                hashMapBiodata.put("counter1", cursor.getString(10));
		                hashMapBiodata.put("curlevel", cursor.getString(11));
		                hashMapBiodata.put("durasi", cursor.getString(12));
		                arrayListBiodata.add(hashMapBiodata);
		               
		            } while (cursor.moveToNext());
	}
	    cursor.close();
	    db.close();
	      return arrayListBiodata;
	}
	
	/**
	 * There is no ORDER BY, so rows come back in the order SQLite returns them; idsq carries the
	 * list index each row was saved with.
	 */
	public ArrayList<HashMap<String, String>> showPap(){ 
		ArrayList<HashMap<String, String>> arrayListBiodata = new ArrayList<HashMap<String, String>>();
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor cursor = db.rawQuery("SELECT * FROM bPapan ", null);
		      if (cursor.moveToFirst()) {
		            do {
		            	HashMap<String, String> hashMapBiodata = new HashMap<String, String>();
		                // Indexes 1 to 9 follow the CREATE column order, idsq through tpapan; pId
		                // at index 0 is not returned.
		                hashMapBiodata.put("idsq", cursor.getString(1)); 
		                hashMapBiodata.put("nilaiF", cursor.getString(2));
		                hashMapBiodata.put("idmendatar", cursor.getString(3));
		                hashMapBiodata.put("idmendatar1", cursor.getString(4));
		                hashMapBiodata.put("idmendatar2", cursor.getString(5));
		                hashMapBiodata.put("idmenurun", cursor.getString(6));
		                hashMapBiodata.put("idmenurun1", cursor.getString(7));
		                hashMapBiodata.put("idmenurun2", cursor.getString(8));
		                hashMapBiodata.put("tpapan", cursor.getString(9)); 
		                arrayListBiodata.add(hashMapBiodata);
		               
		            } while (cursor.moveToNext());
		      }
		    cursor.close();
		    db.close();
		      return arrayListBiodata;
	}
	
	/**
	 * Reads idsq through status from indexes 1 to 6, mirroring what addMap wrote. Rows for every
	 * pId are returned together.
	 */
	public ArrayList<HashMap<String, String>> showMap(){
		ArrayList<HashMap<String, String>> arrayListBiodata = new ArrayList<HashMap<String, String>>();
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor cursor = db.rawQuery("SELECT * FROM bMapping ", null);
		      if (cursor.moveToFirst()) {
		            do {
		            	HashMap<String, String> hashMapBiodata = new HashMap<String, String>();
		                hashMapBiodata.put("idsq", cursor.getString(1)); 
		                hashMapBiodata.put("nilaireal", cursor.getString(2));
		                hashMapBiodata.put("jumdigit", cursor.getString(3));
		                hashMapBiodata.put("mulainya", cursor.getString(4));
		                hashMapBiodata.put("tipe", cursor.getString(5));
		                hashMapBiodata.put("status", cursor.getString(6));
		                
		                arrayListBiodata.add(hashMapBiodata);
		               
		            } while (cursor.moveToNext());
		      }
		    cursor.close();
		    db.close();
		      return arrayListBiodata;
	}
	
	/**
	 * enablekah comes back as the text form of the stored 1 or 0. idsq lets the caller line rows
	 * up with their original positions.
	 */
	public ArrayList<HashMap<String, String>> showNum(){
		ArrayList<HashMap<String, String>> arrayListBiodata = new ArrayList<HashMap<String, String>>();
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor cursor = db.rawQuery("SELECT * FROM bNum ", null);
		      if (cursor.moveToFirst()) {
		            do {
		            	HashMap<String, String> hashMapBiodata = new HashMap<String, String>();
		                hashMapBiodata.put("idsq", cursor.getString(1)); 
		                hashMapBiodata.put("strdigit", cursor.getString(2));
		                hashMapBiodata.put("idtigadigit", cursor.getString(3));
		                hashMapBiodata.put("idtigadigit1", cursor.getString(4));
		                hashMapBiodata.put("enablekah", cursor.getString(5));
		                
		                arrayListBiodata.add(hashMapBiodata);
		               
		            } while (cursor.moveToNext());
		      }
		    cursor.close();
		    db.close();
		      return arrayListBiodata;
	}
	
	/**
	 * Returns accId plus the eight k columns (indexes 10 to 17) of every account. This differs
	 * from showPlayer, which returns the profile and counter columns.
	 */
	public ArrayList<HashMap<String, String>> showPlayer1(){ 
		ArrayList<HashMap<String, String>> arrayListBiodata = new ArrayList<HashMap<String, String>>();
		SQLiteDatabase db = this.getWritableDatabase();
		
		
		String selectQuery = "SELECT * FROM tAccount ";
		
		
  		Cursor cursor = db.rawQuery(selectQuery, null);
  		if (cursor.moveToFirst()) {
	            do {
	            	HashMap<String, String> hashMapBiodata = new HashMap<String, String>();
	                hashMapBiodata.put("accId", cursor.getString(0)); 
	                
	                hashMapBiodata.put("textk1", cursor.getString(10));
	                hashMapBiodata.put("textk2", cursor.getString(11));
	                hashMapBiodata.put("textk3", cursor.getString(12));
	                hashMapBiodata.put("textk4", cursor.getString(13));
	                
	                hashMapBiodata.put("numk1", cursor.getString(14));
	                hashMapBiodata.put("numk2", cursor.getString(15));
	                hashMapBiodata.put("numk3", cursor.getString(16));
	                hashMapBiodata.put("numk4", cursor.getString(17));
	               
	                arrayListBiodata.add(hashMapBiodata);
	               
	            } while (cursor.moveToNext());
  		}
	    cursor.close();
	    db.close();
	      return arrayListBiodata;
	}
	
	/**
	 * Returns profile and counter columns for every account. email at index 2 and the text k
	 * columns are left out; numk1 at index 14 is the random id from addPlayer.
	 */
	public ArrayList<HashMap<String, String>> showPlayer(){ 
		ArrayList<HashMap<String, String>> arrayListBiodata = new ArrayList<HashMap<String, String>>();
		SQLiteDatabase db = this.getWritableDatabase();
		
		
		String selectQuery = "SELECT * FROM tAccount ";
		
		
  		Cursor cursor = db.rawQuery(selectQuery, null);
  		if (cursor.moveToFirst()) {
	            do {
	            	HashMap<String, String> hashMapBiodata = new HashMap<String, String>();
	                hashMapBiodata.put("accId", cursor.getString(0)); 
	                hashMapBiodata.put("nama", cursor.getString(1));
	                
	               
	                hashMapBiodata.put("clev1", cursor.getString(3));
	                hashMapBiodata.put("bahasa", cursor.getString(4));
	                hashMapBiodata.put("maxlev1", cursor.getString(5));
	                hashMapBiodata.put("helper", cursor.getString(6));
	                hashMapBiodata.put("frozen", cursor.getString(7));
	                hashMapBiodata.put("hati", cursor.getString(8));
	                hashMapBiodata.put("suara", cursor.getString(9));
	               
	                hashMapBiodata.put("numk1", cursor.getString(14));
	                arrayListBiodata.add(hashMapBiodata);
	           
	            } while (cursor.moveToNext());
  		}
	    cursor.close();
	    db.close();
	      return arrayListBiodata;
	}
	
	
	
	
	/**
	 * Only rows with nilai1 above 0 are included, sorted by lev1 ascending, for all accounts
	 * together. Each map carries just accId, lev1 and nilai4.
	 */
	public ArrayList<HashMap<String, String>> showHist(){
		ArrayList<HashMap<String, String>> arrayHist = new ArrayList<HashMap<String, String>>();
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM tHistory WHERE nilai1 > 0 ORDER BY lev1", null);
			      if (cursor.moveToFirst()) {
			            do {
			            	HashMap<String, String> hashMapHist = new HashMap<String, String>();
			                hashMapHist.put("accId", cursor.getString(1));
			                hashMapHist.put("lev1", cursor.getString(2));
			                hashMapHist.put("nilai4", cursor.getString(7)); 
			                
			                arrayHist.add( hashMapHist);
			            } while (cursor.moveToNext());
			      }
			    cursor.close();
			    db.close();
			      return arrayHist;
	}
	
	
	/**
	 * Returns the sku of the first purchase in state 2, or an empty string when there is none. For
	 * example, with two such rows, jRow is 2 and the sku of whichever row SQLite returns first is
	 * used.
	 */
	public String showHistP(){	
		String sku = "";
		int jRow = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT count(*) FROM tPurchase WHERE status1 = 2", null);
			      if (cursor.moveToFirst()) {
			            jRow = Integer.parseInt(cursor.getString(0));
			            if (jRow > 0){
			            	// This second cursor is opened only when the count is positive, and it
			            	// is closed before the outer one.
			            	Cursor cursor1 = db.rawQuery("SELECT sku FROM tPurchase WHERE status1 = 2", null);
		  				      if (cursor1.moveToFirst()) {
					            sku = cursor1.getString(0);
		  				      }
		  				      cursor1.close();
			            }
			      }
			  Log.d("SQL", "jRow "+ jRow + " sku " + sku);
			    cursor.close();
			    db.close();
			      return sku;
	}
	
	/**
	 * Counts history rows whose nilai4 lies strictly between 0 and min, across all accounts. For
	 * example, with min 60 and nilai4 values 0, 45, 59, 60 and 80, the result is 2.
	 */
	public int getHistRed(int min){
		int jumRed = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT count(*) FROM tHistory WHERE nilai4 < "+min+" and nilai4 > 0", null);
		      if (cursor.moveToFirst()) {
		            jumRed = Integer.parseInt(cursor.getString(0)); 
		      }
		    cursor.close();
		    db.close();
		      return jumRed;
		}
		
	
	/**
	 * Overwrites clev1 for one account. The returned count is 1 when the account exists and 0 when
	 * no row has that accId.
	 */
	public int update_level(int id, int lvl1){
		int updStat = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues recordBiodata = new ContentValues();
		recordBiodata.put("clev1",lvl1);
	
		updStat = db.update("tAccount", recordBiodata, "accId="+id, null);
		
		db.close();
		return updStat;
	}
	
	/**
	 * Acts as a compare-and-set: status1 changes only for rows with this orderId that are still in
	 * oldStatus. For example, a call with status 2 and oldStatus 0 returns 1 the first time and 0
	 * on a repeat, because the row is no longer in state 0.
	 */
	public int update_purStat(String orderId, int status, int oldStatus){
		int updStat = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues recordBiodata = new ContentValues();
		recordBiodata.put("status1",status);
	
		updStat = db.update("tPurchase", recordBiodata, "orderId=? and status1="+oldStatus, new String[]{String.valueOf(orderId)});
		
		db.close();
		return updStat;
	}
	
	/**
	 * Moves every purchase in oldStatus to status, whatever its orderId, and returns how many rows
	 * changed.
	 */
	public int update_purStat1(int status, int oldStatus){
		int updStat = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues recordBiodata = new ContentValues();
		recordBiodata.put("status1",status);
	
		updStat = db.update("tPurchase", recordBiodata, "status1="+oldStatus, null);
		
		db.close();
		return updStat;
	}
	
	/**
	 * Stores maxLev as given, without comparing it to the stored value, so a lower number replaces
	 * a higher one.
	 */
	public int update_maxLev(int id, int maxLev){
		int updStat = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues recordBiodata = new ContentValues();
		recordBiodata.put("maxlev1",maxLev);
	
		updStat = db.update("tAccount", recordBiodata, "accId="+id, null);
		
		db.close();
		return updStat;
	}
	/**
	 * Replaces both nama and bahasa in one statement; the return value is the number of account
	 * rows changed.
	 */
	public int update_player(int id, String nama, int bahasa){
		int updStat = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues recordBiodata = new ContentValues();
		recordBiodata.put("nama",nama);
		recordBiodata.put("bahasa",bahasa);
		updStat = db.update("tAccount", recordBiodata, "accId="+id, null);
		
		db.close();
		return updStat;
	}
	
	/**
	 * Overwrites only the suara column of the account with this accId.
	 */
	public int update_suara(int id, int suara){
		int updStat = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues recordBiodata = new ContentValues();
		recordBiodata.put("suara",suara);
		updStat = db.update("tAccount", recordBiodata, "accId="+id, null);
		
		db.close();
		return updStat;
	}
	
	/**
	 * The three counts are written as absolute values, not added to the stored ones, so callers
	 * pass the final totals.
	 */
	public int update_helper(int id, int numhelp, int numFroz, int numHati){
		int updStat = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues recordBiodata = new ContentValues();
		recordBiodata.put("helper",numhelp);
		recordBiodata.put("frozen",numFroz);
		recordBiodata.put("hati",numHati);
		updStat = db.update("tAccount", recordBiodata, "accId="+id, null);
		
		db.close();
		return updStat;
	}
	
	/**
	 * A row is overwritten only when its stored nilai4 is below the new totSk. Otherwise nothing
	 * changes and 0 is returned. The filter is on lev1 alone, so matching rows of every accId are
	 * affected.
	 */
	public int update_skor(int lev1, int skor, int accur, int spee, int totSk, int attmp){
		int updStat = 0;
		SQLiteDatabase db = this.getWritableDatabase(); 
		ContentValues recordBiodata = new ContentValues();
		// All five columns are replaced together, so BestAtt stays paired with the attempt that
		// produced the stored scores.
		recordBiodata.put("nilai1",skor);
		recordBiodata.put("nilai2",accur);
		recordBiodata.put("nilai3",spee);
		recordBiodata.put("nilai4",totSk);
		recordBiodata.put("BestAtt",attmp);
		updStat = db.update("tHistory", recordBiodata, "lev1="+lev1+" and nilai4<"+totSk, null);
		
		db.close();
		return updStat;
	}
	
	/**
	 * Reads noAtt for this account and level, adds one, writes it back and returns the new count.
	 * For example, a stored value of 3 becomes 4.
	 */
	public int update_attemp(int accId, int lev1){
		int atmp = 0;
		
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT noAtt FROM tHistory WHERE accId="+accId+" and lev1="+lev1;
		
  		Cursor cursor = db.rawQuery(selectQuery, null);
  		HashMap<String, String> hashMapBiodata = new HashMap<String, String>();
  		// With several matching rows, each pass overwrites the same map key, so the last row read
  		// supplies the starting count.
  		if (cursor.moveToFirst()) {
	            do { 
	                hashMapBiodata.put("noAtt", cursor.getString(0));
	                
	            } while (cursor.moveToNext());
  		}
  		cursor.close();
  		 
  		if (hashMapBiodata.size() > 0){
			atmp = Integer.parseInt(hashMapBiodata.get("noAtt")); 
		} 
  		// When no history row exists, atmp goes from 0 to 1 and is returned, but the update below
  		// matches no row and nothing is stored.
  		atmp++;
  		db = this.getWritableDatabase(); 
  		ContentValues recordBiodata = new ContentValues();
		recordBiodata.put("noAtt",atmp);
		db.update("tHistory", recordBiodata, "accId="+accId+" and lev1="+lev1, null);
		
		db.close();
		return atmp;
	}
	
	/**
	 * Removes only the account row. History and purchase rows carrying this accId are left in
	 * place. The quoted id still matches the INTEGER PRIMARY KEY through SQLite's numeric
	 * affinity.
	 */
	public void hapus_biodata(int id){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM  tAccount WHERE accId='"+id+"'");
		db.close();
	}
	
	/**
	 * Clears all of bUm, for every pId.
	 */
	public void hapus_um(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM  bUm");
		db.close();
	}
	
	/**
	 * Clears all of bPapan, for every pId.
	 */
	public void hapus_pap(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM  bPapan");
		db.close();
	}
	
	/**
	 * Clears all of bMapping, for every pId.
	 */
	public void hapus_map(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM  bMapping");
		db.close();
	}
	
	/**
	 * Clears all of bNum, for every pId.
	 */
	public void hapus_num(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM  bNum");
		db.close();
	}
	
	/**
	 * Empties all four b-tables in sequence, each as its own statement, so an exception partway
	 * leaves the later tables untouched.
	 */
	public void hapus_backup(){
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.execSQL("DELETE FROM  bUm");
		db.execSQL("DELETE FROM  bPapan");
		db.execSQL("DELETE FROM  bMapping");
		db.execSQL("DELETE FROM  bNum");
		
		
		db.close();
	}
	
	/**
	 * Deletes the same four tables as hapus_backup, but any exception is logged and swallowed, so
	 * callers cannot tell whether the rows were removed.
	 */
	public void update_menang(){
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			db.execSQL("DELETE FROM  bUm");
			db.execSQL("DELETE FROM  bPapan");
			db.execSQL("DELETE FROM  bMapping");
			db.execSQL("DELETE FROM  bNum");
			
			
			db.close();
		} catch (Exception e) {
			Log.d("DB","gagal update database");
		}
	}
	
	
	/**
	 * Returns accId, nama and email for one account, or an empty map when the id is absent. Since
	 * accId is the primary key, the loop runs at most once.
	 */
	public HashMap<String, String> tampil_biodata_berdasarkan_id(int id){
		SQLiteDatabase db = this.getReadableDatabase();
		
		HashMap<String, String> hashMapBiodata = new HashMap<String, String>();
		
		String selectQuery = "SELECT * FROM tAccount WHERE accId=" + id;
  		Cursor cursor = db.rawQuery(selectQuery, null);
  		if (cursor.moveToFirst()) {
  			do {
  				hashMapBiodata.put("accId", cursor.getString(0));
  				hashMapBiodata.put("nama", cursor.getString(1));
  				hashMapBiodata.put("email", cursor.getString(2));
  				
  			} while (cursor.moveToNext());
  		}
  		
	    cursor.close();
	    db.close();
	    return hashMapBiodata;
	}
}
