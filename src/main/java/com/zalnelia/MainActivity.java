package com.zalnelia;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Launcher: shows three layouts one above the other and lets menulayout put the level icons into
 * the second.
 */
public class MainActivity extends Activity {

	menulayout menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout rl1 = new RelativeLayout(this);
		RelativeLayout rl2 = new RelativeLayout(this);
		RelativeLayout rl3 = new RelativeLayout(this);
		LinearLayout layar = new LinearLayout(this);
		layar.setOrientation(LinearLayout.VERTICAL);
		layar.addView(rl1);
		layar.addView(rl2);
		layar.addView(rl3);
		setContentView(layar);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		menu = new menulayout(this, rl1, rl2, rl3, dm.widthPixels, dm.heightPixels);
		menu.tampilanawal();
	}
}
