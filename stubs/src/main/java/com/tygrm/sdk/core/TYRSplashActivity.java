// Stand-in for the TianYu channel SDK; see README.
package com.tygrm.sdk.core;

import android.app.Activity;
import android.os.*;

public abstract class TYRSplashActivity extends Activity {

	public static final long SPLASH_MILLIS = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Handler(Looper.getMainLooper()).postDelayed(this::splashFinish, SPLASH_MILLIS);
	}

	public abstract void splashFinish();
}
