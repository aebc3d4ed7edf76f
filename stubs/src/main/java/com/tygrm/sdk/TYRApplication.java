// Stand-in for the TianYu channel SDK; see README.
package com.tygrm.sdk;

import android.app.Application;

public class TYRApplication extends Application {

	public final int mode;

	public TYRApplication(int mode) {
		this.mode = mode;
	}
}
