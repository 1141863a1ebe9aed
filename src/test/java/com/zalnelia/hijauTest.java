/*
 * Checks hijau against DBSQLite account rows. With no rows it yields an empty puz and a null
 * idnya; with two rows it builds both from the second row.
 */
package com.zalnelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class hijauTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void noAccountGivesNothing() {
		hijau h = new hijau(ctx, "a", "b", "c", "d", "e");
		assertEquals("", h.puz());
		assertNull(h.idnya());
	}

	@Test
	public void builtFromLastAccountRow() {
		DBSQLite db = new DBSQLite(ctx);
		db.addPlayer("ply", 0, 0, "", "", "", "", 0, 0, 0, 0);
		db.addPlayer("ply2", 0, 0, "", "", "", "", 0, 0, 0, 0);
		HashMap<String, String> row = db.showPlayer1().get(1);
		hijau h = new hijau(ctx, "a", "b", "c", "d", "e");

		String s = h.puz();

		// "a" + 57 concatenates to "a57". The end term (19 - 2 * 13) * 3 evaluates to -21, so the
		// string must end with "-21", then puz1(), then textk2.
		assertTrue(s.startsWith(row.get("textk1") + "e" + "4" + "a" + 57));
		assertTrue(s.endsWith((19 - 2 * 13) * 3 + h.puz1() + row.get("textk2")));
		// idnya is that row's numk1 read as a Long.
		assertEquals(Long.valueOf(row.get("numk1")), h.idnya());
	}
}
