/*
 * Launches MainActivity under Robolectric and checks the icons menulayout places, read back by
 * drawable resource id, against what is stored in DBSQLite. With an empty database, launching
 * creates a default player and shows only the start icon. Seeded history and a saved board change
 * both the icons and tmulai's result.
 */
package com.zalnelia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The drawables of the icons in the second of the three layouts on screen. */
	private static List<Integer> ikon(MainActivity a) {
		// The content view holds the vertical LinearLayout built in onCreate; its second child is
		// the layout that receives the icons, and any child that is not an ImageView is skipped.
		ViewGroup layar = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup rl2 = (ViewGroup) layar.getChildAt(1);
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < rl2.getChildCount(); i++) {
			if (rl2.getChildAt(i) instanceof ImageView)
				ids.add(shadowOf(((ImageView) rl2.getChildAt(i)).getDrawable()).getCreatedFromResId());
		}
		return ids;
	}

	@Test
	public void newPlayerSeesStartIcon() {
		// Launching on an empty database creates the player row itself, with 5 of each aid count.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

		ArrayList<HashMap<String, String>> ply = new DBSQLite(a).showPlayer();
		assertEquals(1, ply.size());
		assertEquals("ply", ply.get(0).get("nama"));
		assertEquals("1", ply.get(0).get("clev1"));
		assertEquals(Arrays.asList("5", "5", "5"),
				Arrays.asList(ply.get(0).get("helper"), ply.get(0).get("frozen"), ply.get(0).get("hati")));
		assertEquals(Arrays.asList(R.drawable.mulai), ikon(a));
		assertEquals(0, a.menu.tmulai());
	}

	@Test
	public void historyAndSavedBoardSetTheIcons() {
		DBSQLite db = new DBSQLite(RuntimeEnvironment.getApplication());
		db.addPlayer("ply", 0, 0, "", "", "", "", 0, 0, 0, 0);
		db.addHist(1, 1, 1, 10, 0, 0, 3);
		db.addHist(1, 2, 1, 10, 0, 0, 1);
		db.addHist(1, 3, 1, 10, 0, 0, 2);
		db.addUm(1, 4, 800, 480, 0, 3, 0, 1, 4, 12, 0, 4, 1000L);

		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

		// With three history rows and a saved board, three men icons come before mulai1 in place
		// of mulai, and tmulai returns 1.
		assertEquals(Arrays.asList(R.drawable.men2, R.drawable.men1, R.drawable.men0, R.drawable.mulai1), ikon(a));
		assertEquals(1, a.menu.tmulai());
	}
}
