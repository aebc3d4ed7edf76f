/*
 * Forwards the app's attach, create and configuration-change events to the STSSAggSdk singleton,
 * each only after the TYRApplication superclass has handled the same event.
 */
package com.valtevik.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.tygrm.sdk.TYRApplication;

/**
 * ClassName: STSSAggApplication
 * 天宇SDK Application
 */
public class STSSAggApplication extends TYRApplication {

    public STSSAggApplication() {
        super(0);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // STSSAggSdk gets both this application and the raw base context, after super has attached
        // it.
        STSSAggSdk.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        STSSAggSdk.getInstance().appCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        STSSAggSdk.getInstance().onAppConfigurationChanged(this, newConfig);
    }
}
