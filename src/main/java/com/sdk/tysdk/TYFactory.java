/*
 * Holds one shared instance whose removeFloatView closes the floating window, then calls
 * FloatWindowUtils.stop.
 */
package com.sdk.tysdk;

import android.app.Activity;

import com.sdk.tysdk.utils.FloatWindowUtils;

public class TYFactory {

	private static final TYFactory API = new TYFactory();

	public static TYFactory getTYApi() {
		return API;
	}

	public void removeFloatView(Activity activity) {
		FloatWindowUtils.closeFloatWindow();
		FloatWindowUtils.stop();
	}
}
