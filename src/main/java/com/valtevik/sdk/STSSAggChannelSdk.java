/*
 * Base for a channel integration driven by STSSAggSdk, which sets mActivity, calls setSDKListener
 * before initSDK, and forwards login, pay, logout, exit and extra data unchanged.
 */
package com.valtevik.sdk;

import android.app.Activity;

import com.valtevik.sdk.bean.STSSPayParams;
import com.valtevik.sdk.bean.STSSUserExtraData;

public abstract class STSSAggChannelSdk {

    protected static STSSAggChannelSdk instance;
    protected Activity mActivity;

    public abstract void initSDK(Activity activity, SDKParams spParams);

    public abstract void setSDKListener();

    public abstract void login();

    public abstract void pay(STSSPayParams params);

    public abstract void logout();

    public abstract void exit();

    public abstract boolean submitExtraData(STSSUserExtraData extraData);
}
