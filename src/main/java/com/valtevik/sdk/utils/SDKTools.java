/*
 * Two static helpers: one reads a string from an Activity's manifest meta-data, the other reports
 * whether a network is connected.
 */
package com.valtevik.sdk.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SDKTools {

    public static String getActivityMetaData(Context context, Class<?> cls, String key) {
        try {
            // Any exception, such as an unknown Activity or a null meta-data bundle, returns null
            // instead of propagating.
            return context.getPackageManager().getActivityInfo(new ComponentName(context, cls),
                    PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, reported as not available.
        return info != null && info.isConnected();
    }
}
