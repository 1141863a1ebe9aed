/*
 * Keeps string settings in a private SharedPreferences file named GlobParam: setGlobParam writes
 * and commits one key, getGlobParam reads one, and clearGParam removes every key.
 */
package com.zalnelia;

import android.content.Context;
import android.content.SharedPreferences;

public class GlobParam {
	
	/**
	 * Static, so each new instance replaces the context that all instances use.
	 */
	private static Context ctx;
	private static SharedPreferences settings;
	public GlobParam(Context c){
		ctx=c;
	}
	
	public void setGlobParam(String Key,String Value){
		settings = ctx.getSharedPreferences("GlobParam",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(Key, Value);
		editor.commit();
	}
	public String getGlobParam(String Key){
		settings = ctx.getSharedPreferences("GlobParam",Context.MODE_PRIVATE);
		// A key that was never set reads as an empty string.
		return settings.getString(Key, "");
	}
	public void clearGParam(){
		settings = ctx.getSharedPreferences("GlobParam",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}
}
