// Stand-in for the TianYu channel SDK; see README.
package com.tygrm.sdk;

import android.content.Context;
import android.widget.Toast;

public class TYRT {

	public static void show(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
