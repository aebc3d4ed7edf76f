/*
 * Debug logging with the caller's tag passed straight to Log.d.
 */
package com.valtevik.sdk.utils;

import android.util.Log;

public class STSSAggLog {

    public static void dLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
