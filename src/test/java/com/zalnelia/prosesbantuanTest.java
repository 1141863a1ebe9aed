/*
 * Checks prosesbantuan, which reads aid counts from the player row and toggles groups of board
 * views. pakaihelper hides the shown values and answer widgets, reveals each cell's real value
 * where it has one, and disables the images. stophelper must then restore the earlier state,
 * including a cell that was already hidden. ctext, truetext, cImage and nilaireal are parallel
 * lists with one entry per cell.
 */
package com.zalnelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class prosesbantuanTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void aidCountsFollowThePlayer() {
		DBSQLite db = new DBSQLite(ctx);
		db.addPlayer("ply", 0, 0, "", "", "", "", 0, 0, 0, 0);
		prosesbantuan pb = new prosesbantuan(ctx);
		// A player added with zeros in its last four arguments still starts with 5 each of helper,
		// frozen and hati.
		assertEquals(Arrays.asList(5, 5, 5), pb.jumlahnya());

		db.update_helper(1, 2, 0, 4);
		// The same instance reports the update, so the counts are read at each call, not when the
		// object is built.
		assertEquals(Arrays.asList(2, 0, 4), pb.jumlahnya());
	}

	/**
	 * Builds a TextView whose text and visibility set the state before a helper call.
	 */
	private TextView teks(String s, int visibility) {
		TextView tv = new TextView(ctx);
		tv.setText(s);
		tv.setVisibility(visibility);
		return tv;
	}

	private static <T> ArrayList<T> list(T... items) {
		return new ArrayList<T>(Arrays.asList(items));
	}

	@Test
	public void helperShowsAnswersAndStopRestores() {
		ArrayList<TextView> ctext = list(teks("7", View.VISIBLE), teks("-1", View.INVISIBLE));
		ArrayList<TextView> truetext = list(teks("9", View.INVISIBLE), teks("-1", View.INVISIBLE));
		ArrayList<ImageView> cImage = list(new ImageView(ctx), new ImageView(ctx));
		ArrayList<TextView> jawaban = list(teks("12", View.VISIBLE));
		ArrayList<TextView> headj = list(teks("A", View.VISIBLE));
		ArrayList<ImageView> alBan = list(new ImageView(ctx));
		ArrayList<TextView> alBanT = list(teks("5", View.VISIBLE));
		// A nilaireal of -1 marks a cell with no real value, so its truetext stays hidden under
		// pakaihelper.
		ArrayList<Integer> nilaireal = list(9, -1);
		RelativeLayout rl = new RelativeLayout(ctx);
		prosesbantuan pb = new prosesbantuan(ctx);

		pb.pakaihelper(rl, nilaireal, ctext, truetext, cImage, jawaban, headj, alBan, alBanT);
		assertEquals(View.INVISIBLE, ctext.get(0).getVisibility());
		assertEquals(View.VISIBLE, truetext.get(0).getVisibility());
		assertEquals(View.INVISIBLE, truetext.get(1).getVisibility());
		assertFalse(cImage.get(0).isEnabled() || cImage.get(1).isEnabled());
		for (View v : Arrays.<View>asList(jawaban.get(0), headj.get(0), alBan.get(0), alBanT.get(0)))
			assertEquals(View.INVISIBLE, v.getVisibility());

		// stophelper undoes pakaihelper without simply showing everything: the -1 cell's ctext,
		// hidden beforehand, stays hidden.
		pb.stophelper(rl, nilaireal, ctext, truetext, cImage, jawaban, headj, alBan, alBanT);
		assertEquals(View.VISIBLE, ctext.get(0).getVisibility());
		assertEquals(View.INVISIBLE, ctext.get(1).getVisibility());
		assertEquals(View.INVISIBLE, truetext.get(0).getVisibility());
		assertTrue(cImage.get(0).isEnabled() && cImage.get(1).isEnabled());
		for (View v : Arrays.<View>asList(jawaban.get(0), headj.get(0), alBan.get(0), alBanT.get(0)))
			assertEquals(View.VISIBLE, v.getVisibility());
	}
}
