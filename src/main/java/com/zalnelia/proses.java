/*
 * Orders numeric strings by length group, then by value: urutkan buckets indices by string length
 * from 3 to jmax+2, with length jmax+3 and longer in one last bucket. prosesurut ranks each
 * non-empty bucket, and results pile up in listangka, which keeps growing across calls.
 */
package com.zalnelia;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public class proses {
	private Context ctx;
	private ArrayList<ArrayList<Integer>> listangka=new ArrayList<ArrayList<Integer>>();
	
	public proses(Context c){
		ctx=c;
	}
	// -----------------Proses kurut angka yang akan pakai string ------------
	// -----------------angka tergantung digit maksimum angka yang akan dikurut -------
	public ArrayList<ArrayList<Integer>> urutkan(ArrayList<String> angka,int jmax){
		ArrayList<ArrayList<Integer>> perdigit =new ArrayList<ArrayList<Integer>>();
		for(int i=3;i<=jmax+3;i++){
			ArrayList<Integer> data =new ArrayList<Integer>();
			for(int j=0;j<angka.size();j++){
				if( i < jmax+3){
					if (angka.get(j).length()==i)data.add(j);
				}else {
					if (angka.get(j).length()>=i) data.add(j);
				}
			}
			perdigit.add(data);
		}
		for(int k=0;k<perdigit.size();k++){
			Log.d("proses","jumlah digit" + (k+3));
			if(perdigit.get(k).size()>0) listangka.add(prosesurut(angka,perdigit.get(k)));
		}
		return listangka;
	}
	
	private ArrayList<Integer> prosesurut(ArrayList<String> angka,ArrayList<Integer> urutin){
		ArrayList<Integer> temp =new ArrayList<Integer>();
	
		for(int k=0;k<urutin.size();k++) temp.add(-1);
		for(int l=0;l<urutin.size();l++){
			Double tangka = Double.parseDouble(angka.get(urutin.get(l)));
			int td =0;
			for(int m=0;m<urutin.size();m++){
				// td is the final slot: it counts smaller values after l and smaller-or-equal
				// values before it, so ties keep input order; values 5,3,5 get slots 1,0,2.
				if (l<m){	
					if(tangka > Double.parseDouble(angka.get(urutin.get(m)))) td++;
				}else if (l>m){
					if(tangka >=Double.parseDouble(angka.get(urutin.get(m)))) td++; 
				}
			}
			temp.set(td, urutin.get(l));
		}
		return temp;
	}
}
