/*
 * Logs error messages under one fixed tag.
 */
package com.sdk.tysdk.utils;

import android.util.Log;

public class LG {

	public static void e_(String msg) {
		Log.e("TYYSDK", msg);
	}
}
