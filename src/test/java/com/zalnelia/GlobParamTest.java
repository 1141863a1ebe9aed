/*
 * Checks that GlobParam returns an empty string for unset keys, that a value set through one
 * instance is read by a new one on the same context, and that clearGParam empties every key.
 */
package com.zalnelia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobParamTest {

	@Test
	public void settingsAreKeptAndCleared() {
		GlobParam gp = new GlobParam(RuntimeEnvironment.getApplication());
		assertEquals("", gp.getGlobParam("suara"));

		gp.setGlobParam("suara", "1");
		gp.setGlobParam("level", "4");
		assertEquals("1", new GlobParam(RuntimeEnvironment.getApplication()).getGlobParam("suara"));

		gp.clearGParam();
		assertEquals("", gp.getGlobParam("suara"));
		assertEquals("", gp.getGlobParam("level"));
	}
}
