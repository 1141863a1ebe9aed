/*
 * Exercises DBSQLite under Robolectric. Each test writes rows through the add methods and reads
 * them back as string maps from the show methods. Update methods are checked by their return
 * value, the number of rows changed, so a miss on an unknown id or a mismatched state shows up as
 * 0. A shared helper saves one board across four tables, and the clearing methods are compared by
 * how many rows each leaves in those tables.
 */
package com.zalnelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBSQLiteTest {
	/**
	 * Assertions such as accId "1" rely on each test starting with an empty database.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final DBSQLite db = new DBSQLite(ctx);

	/**
	 * Takes one key from every row, in list order; a row lacking the key adds null.
	 */
	private static ArrayList<String> kolom(ArrayList<HashMap<String, String>> rows, String key) {
		ArrayList<String> values = new ArrayList<String>();
		for (HashMap<String, String> row : rows) values.add(row.get(key));
		return values;
	}

	@Test
	public void playerAccount() {
		db.addPlayer("ply", 0, 1, "", "", "", "", 0, 0, 0, 0);
		HashMap<String, String> ply = db.showPlayer().get(0);
		assertEquals("1", ply.get("accId"));
		assertEquals("0", ply.get("maxlev1"));
		// numk1 must be nine digits beginning with 1, and showPlayer1 must give the same value for
		// the row.
		assertTrue(ply.get("numk1").matches("1\\d{8}"));
		assertEquals(ply.get("numk1"), db.showPlayer1().get(0).get("numk1"));

		// Each update returns 1 for the existing account and 0 for id 9, which has no row.
		assertEquals(1, db.update_player(1, "budi", 2));
		assertEquals(1, db.update_suara(1, 0));
		assertEquals(1, db.update_helper(1, 2, 3, 4));
		assertEquals(1, db.update_maxLev(1, 7));
		assertEquals(0, db.update_player(9, "x", 1));
		ply = db.showPlayer().get(0);
		// Traced back: update_player set nama and bahasa, update_suara set suara to 0,
		// update_helper filled helper, frozen and hati in argument order, and update_maxLev set
		// maxlev1.
		assertEquals(Arrays.asList("budi", "2", "0", "2", "3", "4", "7"), Arrays.asList(ply.get("nama"), ply.get("bahasa"),
				ply.get("suara"), ply.get("helper"), ply.get("frozen"), ply.get("hati"), ply.get("maxlev1")));

		HashMap<String, String> bio = db.tampil_biodata_berdasarkan_id(1);
		assertEquals(Arrays.asList("1", "budi", ""), Arrays.asList(bio.get("accId"), bio.get("nama"), bio.get("email")));
		// The empty email is the one passed to addPlayer; an unknown id yields an empty map rather
		// than null.
		assertTrue(db.tampil_biodata_berdasarkan_id(9).isEmpty());

		db.hapus_biodata(1);
		assertTrue(db.showPlayer().isEmpty());
	}

	@Test
	public void levelHistory() {
		db.addHist(1, 2, 1, 50, 0, 0, 2);
		db.addHist(1, 1, 3, 40, 0, 0, 3);
		db.addHist(1, 3, 1, 0, 0, 0, 1);
		ArrayList<HashMap<String, String>> hist = db.showHist();
		// Only two of the three rows come back, ordered by lev1 (1, 2) although they were inserted
		// as 2 then 1. The lev1 3 row, added with 0 as its fourth argument, is not listed. nilai4
		// holds the last addHist argument.
		assertEquals(Arrays.asList("1", "2"), kolom(hist, "lev1"));
		assertEquals(Arrays.asList("3", "2"), kolom(hist, "nilai4"));

		// The first call changes no row; the second changes one and lifts the lev1 2 row's nilai4
		// from 2 to 3.
		assertEquals(0, db.update_skor(2, 90, 0, 0, 1, 1));
		assertEquals(1, db.update_skor(2, 1, 80, 70, 3, 1));
		assertEquals(Arrays.asList("3", "3"), kolom(db.showHist(), "nilai4"));

		// For the row added with 3 as its third argument, each call returns one more, first 4 and
		// then 5; the call with 9, which matches no history row, returns 1.
		assertEquals(4, db.update_attemp(1, 1));
		assertEquals(5, db.update_attemp(1, 1));
		assertEquals(1, db.update_attemp(1, 9));

		assertEquals(1, db.getHistRed(3));
		assertEquals(0, db.getHistRed(1));
	}

	@Test
	public void purchaseRecords() {
		// With no purchases, showHistP returns an empty string.
		assertEquals("", db.showHistP());
		db.addPur(1, "o1", "sku.a");
		db.addPur(1, "o2", "sku.b");

		// A fresh record answers a call ending in 0 but not one ending in 1. Once it has changed,
		// the same call matches nothing, so the last argument must agree with the record's current
		// state.
		assertEquals(0, db.update_purStat("o1", 2, 1));
		assertEquals(1, db.update_purStat("o1", 1, 0));
		assertEquals(0, db.update_purStat("o1", 1, 0));
		assertEquals("", db.showHistP());

		// update_purStat1 changes one row, after which showHistP reports only o1's SKU.
		assertEquals(1, db.update_purStat1(2, 1));
		assertEquals("sku.a", db.showHistP());
	}

	/**
	 * Saves one board: a header row, two squares whose view visibility is stored, two map cells
	 * and two number views, the second of which is disabled.
	 */
	private void simpanPapan() {
		db.addUm(7, 3, 800, 480, 1, 3, 0, 2, 4, 12, 5, 3, 90000L);
		ImageView kotak = new ImageView(ctx);
		ImageView kotak1 = new ImageView(ctx);
		kotak1.setVisibility(View.INVISIBLE);
		db.addPap(7, new ArrayList<Integer>(Arrays.asList(11, 22)), new ArrayList<ImageView>(Arrays.asList(kotak, kotak1)));
		db.addMap(7, new ArrayList<String>(Arrays.asList("123", "-1")), new ArrayList<Integer>(Arrays.asList(3, 3)),
				new ArrayList<Integer>(Arrays.asList(0, 1)), new ArrayList<Integer>(Arrays.asList(1, 2)),
				new ArrayList<Integer>(Arrays.asList(0, 1)));
		TextView angka = new TextView(ctx);
		TextView angka1 = new TextView(ctx);
		angka1.setEnabled(false);
		db.addNum(7, new ArrayList<TextView>(Arrays.asList(angka, angka1)), new ArrayList<String>(Arrays.asList("123", "45")),
				new ArrayList<Integer>(Arrays.asList(5, 6)), new ArrayList<Integer>(Arrays.asList(8, 9)));
	}

	/**
	 * Row counts of the four board tables, in the order um, pap, map, num.
	 */
	private int[] jumlahPapan() {
		return new int[] { db.showUm().size(), db.showPap().size(), db.showMap().size(), db.showNum().size() };
	}

	@Test
	public void savedBoard() {
		simpanPapan();
		HashMap<String, String> um = db.showUm().get(0);
		assertEquals(Arrays.asList("3", "800", "480", "4", "12", "5", "3", "90000"), Arrays.asList(um.get("level"),
				um.get("tinggi"), um.get("lebar"), um.get("jmax"), um.get("totalisi"), um.get("counter1"),
				um.get("curlevel"), um.get("durasi")));
		ArrayList<HashMap<String, String>> pap = db.showPap(), map = db.showMap(), num = db.showNum();
		// idsq is the position in the list, tpapan the visibility of each ImageView, and enablekah
		// 1 or 0 from whether each TextView is enabled.
		assertEquals(Arrays.asList("0", "1"), kolom(pap, "idsq"));
		assertEquals(Arrays.asList("11", "22"), kolom(pap, "nilaiF"));
		assertEquals(Arrays.asList(String.valueOf(View.VISIBLE), String.valueOf(View.INVISIBLE)), kolom(pap, "tpapan"));
		assertEquals(Arrays.asList("123", "-1"), kolom(map, "nilaireal"));
		assertEquals(Arrays.asList("1", "2"), kolom(map, "tipe"));
		assertEquals(Arrays.asList("0", "1"), kolom(map, "status"));
		assertEquals(Arrays.asList("123", "45"), kolom(num, "strdigit"));
		assertEquals(Arrays.asList("8", "9"), kolom(num, "idtigadigit1"));
		assertEquals(Arrays.asList("1", "0"), kolom(num, "enablekah"));

		// hapus_backup and update_menang each empty all four board tables; the single-table clears
		// below remove only their own table.
		db.hapus_backup();
		assertEquals("[0, 0, 0, 0]", Arrays.toString(jumlahPapan()));
		simpanPapan();
		db.update_menang();
		assertEquals("[0, 0, 0, 0]", Arrays.toString(jumlahPapan()));

		simpanPapan();
		db.hapus_um();
		assertEquals("[0, 2, 2, 2]", Arrays.toString(jumlahPapan()));
		db.hapus_pap();
		assertEquals("[0, 0, 2, 2]", Arrays.toString(jumlahPapan()));
		db.hapus_map();
		assertEquals("[0, 0, 0, 2]", Arrays.toString(jumlahPapan()));
		db.hapus_num();
		assertEquals("[0, 0, 0, 0]", Arrays.toString(jumlahPapan()));
	}

	@Test
	public void boardClearsKeepPlayerData() {
		db.addPlayer("ply", 0, 0, "", "", "", "", 0, 0, 0, 0);
		db.addHist(1, 1, 1, 10, 0, 0, 3);
		db.addPur(1, "o1", "sku.a");
		simpanPapan();

		// Player, history and purchase rows must survive both board-clearing calls.
		db.hapus_backup();
		db.update_menang();

		assertEquals(1, db.showPlayer().size());
		assertEquals(1, db.showHist().size());
		// Returning 1 shows the purchase record is still there and still in its fresh state.
		assertEquals(1, db.update_purStat("o1", 2, 0));
	}
}
