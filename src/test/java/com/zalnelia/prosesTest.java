/*
 * Checks proses.urutkan, which returns lists of input indices ordered by numeric value.
 */
package com.zalnelia;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class prosesTest {

	/**
	 * jmax sets how many groups come back: 0 gives one group, 1 gives two.
	 */
	private static ArrayList<ArrayList<Integer>> urutkan(int jmax, String... angka) {
		return new proses(RuntimeEnvironment.getApplication()).urutkan(new ArrayList<String>(Arrays.asList(angka)), jmax);
	}

	@Test
	public void ranksWithTiesInInputOrder() {
		// 300 at index 1 comes first, and the two 500s keep their input order, 0 before 2.
		assertEquals("[[1, 0, 2]]", urutkan(0, "500", "300", "500").toString());
	}

	/**
	 * Worked through: the three-digit values 300, 500 and 999 sit at 2, 0 and 4; 1200 and 12345
	 * sit at 1 and 5; 42 is dropped.
	 */
	@Test
	public void groupsByDigitCount() {
		// three digits, then four or more; shorter numbers are left out
		assertEquals("[[2, 0, 4], [1, 5]]", urutkan(1, "500", "1200", "300", "42", "999", "12345").toString());
	}
}
