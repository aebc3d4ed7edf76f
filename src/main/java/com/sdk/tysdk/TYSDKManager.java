/*
 * Keeps a single static, publicly writable Activity reference.
 */
package com.sdk.tysdk;

import android.app.Activity;

public class TYSDKManager {

	public static Activity sActivity;
}
