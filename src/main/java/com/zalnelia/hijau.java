/*
 * Builds one string from the stored player row, the five constructor codes and fixed constants,
 * and keeps the row's numk1 so idnya can return it once puz has run.
 */
package com.zalnelia;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public class hijau {
	private Context ctx;
	private String code1;
	private String code2;
	private String code3;
	private String code4;
	private String code5;
	private String secretSalt = "nr9doh4yOpTsjaniF9rIWCh+2ifvLdtqN8/seiK1frelkAL6iCy4w0ZItKdnovfnTayqfyPh";
	private int factorA = 3;
	private int factorB = 19;
	private Long pnumk1;

	public  hijau(Context c,String cd1,String cd2,String cd3,String cd4,String cd5){
		ctx=c;
		code1=cd1;
		code2=cd2;
		code3=cd3;
		code4=cd4;
		code5=cd5;
		
	}
	public String puz(){
		DBSQLite dbsqLite=new DBSQLite(ctx);
		String blabla="";
		ArrayList<HashMap<String, String>> alPlayer = dbsqLite.showPlayer1();
		if (alPlayer.size()>0){
			for(int i=0;i<alPlayer.size();i++){
				HashMap<String, String> hashMapRecordBiodata = alPlayer.get(i);
				// Parts in order: textk1, code5, "4", code1, factorA*factorB as text (57), the
				// salt, (19 - accId*13)*3, puz1(), textk2; accId 1 gives (19-13)*3 = 18.
				blabla=hashMapRecordBiodata.get("textk1")+code5+"4"+code1+factorA*factorB+secretSalt+(factorB-Integer.parseInt(hashMapRecordBiodata.get("accId"))*13)*factorA+puz1()+
						hashMapRecordBiodata.get("textk2");
				// Each row overwrites blabla and pnumk1, so only the last row counts.
				pnumk1=Long.parseLong(hashMapRecordBiodata.get("numk1"));
			}
		}
    	dbsqLite.close();
		return blabla;
	}
	
	public String puz1(){
		return "ri73BJSt7NLrct/9Y2CszLzMMBWBScZS5XaD8MzmDquIOpcFwskssuUYaERwkbtydbAfOFZOHofx2fRl6wzh7Eksl";
	}
	public Long idnya(){
		return pnumk1;
	}

}
