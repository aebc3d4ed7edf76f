/*
 * Keeps at most one dialog, showing TYAppService.tyuserinfo as its message; opening a new one
 * first dismisses the previous.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.sdk.tysdk.ui.TYAppService;

public class Dialogs {

	private static Dialog dialog;

	public static void showFloatLayout(Activity activity) {
		cleanDialog();
		dialog = new AlertDialog.Builder(activity).setTitle("用户中心").setMessage(TYAppService.tyuserinfo).show();
	}

	public static void cleanDialog() {
		if (dialog != null) {
			dialog.dismiss();
			// Cleared so isShowing returns false and a repeat call does nothing.
			dialog = null;
		}
	}

	public static boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}
}
