/*
 * Lays out the level-select grid: tampilanawal reads the player, history and showUm rows, then
 * adds one icon and an overlaid text view for each finished level, plus a start icon, to the
 * second layout, five per row. tambahPlayer seeds a player when none exists, and tmulai reports
 * which start icon was used. update_lev relies on the accId and clev1 that tampilanawal caches, so
 * tampilanawal must run first.
 */
package com.zalnelia;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class menulayout {
	
	private Context ctx;
	private DBSQLite dbsqLite;
	
	private ArrayList<ImageView> levelIcons=new ArrayList<ImageView>();
	private ArrayList<TextView> tlev=new ArrayList<TextView>();
	
	@SuppressWarnings("unused")
	private Integer clev1;
	@SuppressWarnings("unused")
	private Integer maxlev1;
	private Integer accId;
	@SuppressWarnings("unused")
	private String name;
	@SuppressWarnings("unused")
	private Integer helper;
	@SuppressWarnings("unused")
	private Integer frozen;
	@SuppressWarnings("unused")
	private Integer hati;
	@SuppressWarnings("unused")
	private Integer suara;
	@SuppressWarnings("unused")
	private Long playerId;
	
	private int tmul=0;
	
	private RelativeLayout rlout1,rlout2,rlout3;
	private Integer lebar,tinggi;
	private String TAG="menulay";
	
	public menulayout(Context cxt,RelativeLayout rl1,RelativeLayout rl2,RelativeLayout rl3,int width,int height){
		ctx=cxt;
		rlout1=rl1;
		rlout2=rl2;
		rlout3=rl3;
		lebar=width;
		tinggi=height;
		
	}
	//untuk tampilan hasil di layar level ke layar level
	public ArrayList<ImageView> tampilanawal(){
		dbsqLite = new DBSQLite(ctx);
		ArrayList<HashMap<String, String>> alPlayer = dbsqLite.showPlayer();	// Show player
		ArrayList<HashMap<String, String>> alHist = dbsqLite.showHist();
		ArrayList<HashMap<String, String>> dbUm = dbsqLite.showUm();
		if (alPlayer.size()>0){
			for(int i=0;i<alPlayer.size();i++){
				HashMap<String, String> hashMapRecordBiodata = alPlayer.get(i);
				// Only the last player row's values stay in these fields.
				accId = Integer.parseInt(hashMapRecordBiodata.get("accId"));
				name=hashMapRecordBiodata.get("nama");
				String bahasa=hashMapRecordBiodata.get("bahasa");
				clev1=Integer.parseInt(hashMapRecordBiodata.get("clev1"));
				maxlev1=Integer.parseInt(hashMapRecordBiodata.get("maxlev1"));
				helper=Integer.parseInt(hashMapRecordBiodata.get("helper"));
				frozen=Integer.parseInt(hashMapRecordBiodata.get("frozen"));
				hati=Integer.parseInt(hashMapRecordBiodata.get("hati"));
				suara=Integer.parseInt(hashMapRecordBiodata.get("suara"));
				playerId=Long.parseLong(hashMapRecordBiodata.get("numk1"));
				
			}
			// The cell side is 18% of the width; width 1000 gives cells 180 px wide and 162 px
			// tall.
			int dim= (int)(0.18*lebar);
			Log.d(TAG, "lev "+alHist.size());
			if(alHist.size()>0){
				// -----------Tampil icon dan text hasil level --------------
				for(int i=0;i<=(alHist.size());i++){
						levelIcons.add(i, new ImageView(ctx));
						levelIcons.get(i).setId(i);
						levelIcons.get(i).setImageResource(R.drawable.blankpaper);
						tlev.add(i,new TextView(ctx));
						tlev.get(i).setId(i);
						if( i < alHist.size()){
							
							HashMap<String, String> histo = alHist.get(i);
							// nilai4 picks the icon: exactly 3 shows men2, below 2 shows men1, and
							// anything else (from 2 up to but not 3, or above 3) shows men0.
							double hwaktu=Double.parseDouble(histo.get("nilai4"));
							if(hwaktu==3)
							{
								levelIcons.get(i).setImageResource(R.drawable.men2);
	
							}else if(hwaktu<2){

								levelIcons.get(i).setImageResource(R.drawable.men1);
								
							}else {

								levelIcons.get(i).setImageResource(R.drawable.men0);
								
							}
						}else if (i >= alHist.size()){
							// A non-empty showUm result selects mulai1 and sets tmul to 1;
							// otherwise it selects mulai and sets tmul to 0.
							if(dbUm.size() > 0){
								levelIcons.get(i).setImageResource(R.drawable.mulai1);
								tmul=1;
							} else {
								levelIcons.get(i).setImageResource(R.drawable.mulai);
								tmul=0;
							}
						}
						tlev.get(i).setGravity(Gravity.CENTER);

						RelativeLayout.LayoutParams parIcon=new RelativeLayout.LayoutParams(dim,(int)(dim*0.9));
						// Five cells per row: index 7 lands in column 2, row 1, so with 180 px
						// cells the margins are left 370 and top 190.
						parIcon.leftMargin =(i%5)*dim + 10;
						parIcon.topMargin  =(i/5)*dim+10;

						rlout2.addView(levelIcons.get(i),parIcon);
						rlout2.addView(tlev.get(i),parIcon);
				}
			}else {
				
						// With no history, only the start icon is placed, at index 0 in the
						// top-left cell.
						levelIcons.add(0, new ImageView(ctx));
						levelIcons.get(0).setId(0);
						levelIcons.get(0).setImageResource(R.drawable.blankpaper);
						tlev.add(0, new TextView(ctx));
						tlev.get(0).setId(0);

						if(dbUm.size() > 0){
							levelIcons.get(0).setImageResource(R.drawable.mulai1);
							tmul=1;
						} else {
							levelIcons.get(0).setImageResource(R.drawable.mulai);
							tmul=0;
						}
						tlev.get(0).setGravity(Gravity.CENTER);

						RelativeLayout.LayoutParams parIcon=new RelativeLayout.LayoutParams(dim,(int)(dim*0.9));
						parIcon.leftMargin =10;
						parIcon.topMargin =10;

						rlout2.addView(levelIcons.get(0),parIcon);
						rlout2.addView(tlev.get(0),parIcon);

			}
			
		}
		else {
			tambahPlayer();
		}    	
		dbsqLite.close();
		return levelIcons;
	}
	
	public int tmulai(){
		return tmul;
	}
	
	public void tambahPlayer(){
		// Inserts a default player named ply with zero numbers and empty strings, then reruns
		// tampilanawal so the grid is built from that new row.
		dbsqLite.addPlayer("ply", 0, 0, "", "", "", "", 0, 0, 0, 0);
		dbsqLite.close();
		tampilanawal(); 
	}
	
    public void update_lev(int mLev){
    	dbsqLite = new DBSQLite(ctx);
    	// Only raises the level: finishing mLev stores mLev+1 and updates clev1 when that exceeds
    	// clev1; with clev1 3, mLev 4 stores 5, while mLev 1 leaves it at 3.
    	if(mLev+1 > clev1) dbsqLite.update_level(accId, clev1=mLev+1);
    	dbsqLite.close();
    }
    
    

}
