/*
 * Holds one IActivityCallback in a static singleton; each setActivityCallback replaces the
 * previous value.
 */
package com.valtevik.sdk;

import com.valtevik.sdk.interfaces.IActivityCallback;

public class ActivityCallBack {

    private static final ActivityCallBack INSTANCE = new ActivityCallBack();
    private IActivityCallback callback;

    public static ActivityCallBack getInstance() {
        return INSTANCE;
    }

    public void setActivityCallback(IActivityCallback callback) {
        this.callback = callback;
    }

    /** Null until STSSAggSdk.init has set up the channel. */
    public IActivityCallback getActivityCallback() {
        return callback;
    }
}
