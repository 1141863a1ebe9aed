/*
 * Reads the player's helper, frozen and hati counts, and switches a puzzle screen between a helper
 * view and the normal view. pakaihelper hides the ctext labels, answers, headers and the
 * alBan/alBanT pairs, disables the image cells and shows truetext; stophelper reverses each step.
 * Both walk ctext, truetext and cImage by the size of cImage, and alBanT by the size of alBan, so
 * those lists must be at least that long; rl and nilaireal are not read.
 */
package com.zalnelia;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class prosesbantuan {
	private Context ctx;
	private DBSQLite dbsqLite;
	private Integer clev1;
	private Integer helper;
	private Integer frozen;
	private Integer hati;
	public prosesbantuan(Context c){
		ctx=c;
	}
	
	public ArrayList<Integer> jumlahnya(){
		dbsqLite = new DBSQLite(ctx);
		ArrayList<Integer> jtool=new ArrayList<Integer>();
		ArrayList<HashMap<String, String>> alPlayer = dbsqLite.showPlayer();    
		// Closes the connection right after the query, since only the returned rows are used.
		dbsqLite.close();
		if (alPlayer.size()>0){
			for(int i=0;i<alPlayer.size();i++){
				HashMap<String, String> hashMapRecordBiodata = alPlayer.get(i);
				clev1=Integer.parseInt(hashMapRecordBiodata.get("clev1"));
				helper=Integer.parseInt(hashMapRecordBiodata.get("helper"));
				frozen=Integer.parseInt(hashMapRecordBiodata.get("frozen"));
				hati=Integer.parseInt(hashMapRecordBiodata.get("hati"));
			}
		}
		// With no player row, the three fields keep earlier values or null and are added as they
		// are; with several rows, the last row wins.
		jtool.add(helper);
		jtool.add(frozen);
		jtool.add(hati);
		return jtool;
	}

	public void pakaihelper(RelativeLayout rl,ArrayList<Integer> nilaireal,ArrayList<TextView> ctext,
			ArrayList<TextView> truetext,ArrayList<ImageView> cImage, ArrayList<TextView> jawaban, ArrayList<TextView> headj,
			ArrayList<ImageView> alBan,ArrayList<TextView> alBanT){

			for (int a = 0; a < cImage.size(); a++) {
				 ctext.get(a).setVisibility(View.INVISIBLE);
				// A truetext reading "-1" is not made visible here; stophelper applies the same
				// test to ctext.
				if(!truetext.get(a).getText().toString().equals("-1"))truetext.get(a).setVisibility(View.VISIBLE);
				 cImage.get(a).setEnabled(false);
			 }
			for(int b=0;b < jawaban.size();b++){
    			jawaban.get(b).setVisibility(View.INVISIBLE);
    		}
    		for (int c=0;c < headj.size();c++){
    			headj.get(c).setVisibility(View.INVISIBLE);
    		}
			for(int d = 0; d < alBan.size(); d++){
				alBan.get(d).setVisibility(View.INVISIBLE);
				alBanT.get(d).setVisibility(View.INVISIBLE);
			}
			
			
		}
	public void stophelper(RelativeLayout rl,ArrayList<Integer> nilaireal,ArrayList<TextView> ctext,
			ArrayList<TextView> truetext,ArrayList<ImageView> cImage, ArrayList<TextView> jawaban, ArrayList<TextView> headj,
			ArrayList<ImageView> alBan,ArrayList<TextView> alBanT){
			
			for (int a = 0; a < cImage.size(); a++) {
				if(!ctext.get(a).getText().toString().equals("-1"))ctext.get(a).setVisibility(View.VISIBLE);
				  truetext.get(a).setVisibility(View.INVISIBLE);
				  cImage.get(a).setEnabled(true);
			 }
			for(int b=0;b < jawaban.size();b++){
    			jawaban.get(b).setVisibility(View.VISIBLE);
    		}
    		for (int c=0;c < headj.size();c++){
    			headj.get(c).setVisibility(View.VISIBLE);
    		}
			for(int d = 0; d < alBan.size(); d++){
				alBan.get(d).setVisibility(View.VISIBLE);
				alBanT.get(d).setVisibility(View.VISIBLE);
			}
			
				
		}
}
