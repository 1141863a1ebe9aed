/*
 * Builds menulayout on bare layouts with a height of 1600 pixels, to check how it stores the
 * reached level and where it places level icons.
 */
package com.zalnelia;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class menulayoutTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	private menulayout menu(int width) {
		return new menulayout(ctx, new RelativeLayout(ctx), new RelativeLayout(ctx), new RelativeLayout(ctx), width, 1600);
	}

	/**
	 * Reads clev1 from the first player row, which tampilanawal creates on an empty database.
	 */
	private String clev1() {
		return new DBSQLite(ctx).showPlayer().get(0).get("clev1");
	}

	@Test
	public void levelOnlyGoesUp() {
		menulayout m = menu(1000);
		m.tampilanawal();

		// update_lev stores its argument plus one, but only when that is higher: 0 keeps 1, 4
		// gives 5, and 2, which would give 3, leaves 5.
		m.update_lev(0);
		assertEquals("1", clev1());
		m.update_lev(4);
		assertEquals("5", clev1());
		m.update_lev(2);
		assertEquals("5", clev1());
	}

	@Test
	public void iconsFillRowsOfFive() {
		DBSQLite db = new DBSQLite(ctx);
		db.addPlayer("ply", 0, 0, "", "", "", "", 0, 0, 0, 0);
		for (int lev = 1; lev <= 7; lev++) db.addHist(1, lev, 1, 10, 0, 0, 3);

		// Seven history rows give eight icons. The eighth, index 7, is third in the second row of
		// five. At width 1000 its margins fit 10 + 2 * 180 = 370 across and 10 + 180 = 190 down,
		// and its height of 162 is 0.9 of its 180 width.
		ArrayList<ImageView> icons = menu(1000).tampilanawal();

		assertEquals(8, icons.size());
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) icons.get(7).getLayoutParams();
		assertEquals(370, p.leftMargin);
		assertEquals(190, p.topMargin);
		assertEquals(180, p.width);
		assertEquals(162, p.height);
	}
}
