/*
 * Front end the game calls: a lazily created singleton that forwards requests to one channel and
 * passes the channel's results back to the game's ISDKListener. Calls need an order:
 * onAppAttachBaseContext picks the channel, appCreate creates the params, and init stores the
 * listener and hands the Activity to the channel. Requests before onAppAttachBaseContext, and
 * results before init, reach a null field and throw NullPointerException.
 */
package com.valtevik.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.valtevik.sdk.bean.STSSPayParams;
import com.valtevik.sdk.bean.STSSUserExtraData;
import com.valtevik.sdk.interfaces.ISDKListener;

import java.util.Map;

public class STSSAggSdk {

    private static STSSAggSdk instance;
    private STSSAggChannelSdk channel;
    private SDKParams params;
    private ISDKListener listener;

    public static STSSAggSdk getInstance() {
        if (instance == null) {
            instance = new STSSAggSdk();
        }
        return instance;
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        channel = TianYuSDK.getInstance();
    }

    public void appCreate(Application application) {
        params = new SDKParams();
    }

    /** Once set up, the channel gets the app's configuration changes as the game Activity's. */
    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        if (ActivityCallBack.getInstance().getActivityCallback() != null) {
            ActivityCallBack.getInstance().getActivityCallback().onConfigurationChanged(newConfig);
        }
    }

    public void init(Activity activity, ISDKListener listener) {
        this.listener = listener;
        // Set before initSDK so the channel already holds the Activity while it initializes.
        channel.mActivity = activity;
        channel.setSDKListener();
        channel.initSDK(activity, params);
    }

    public void login() {
        channel.login();
    }

    public void pay(STSSPayParams payParams) {
        channel.pay(payParams);
    }

    public void logout() {
        channel.logout();
    }

    public void exit() {
        channel.exit();
    }

    public boolean submitExtraData(STSSUserExtraData extraData) {
        return channel.submitExtraData(extraData);
    }

    /**
     * From here down, each channel result goes straight to the listener stored by the latest init.
     */
    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void onInitResult(InitResult result) {
        listener.onInitResult(result);
    }

    public void onLoginResult(Map<String, String> loginParams) {
        listener.onLoginResult(loginParams);
    }

    public void onLogout() {
        listener.onLogout();
    }

    public void onExitResult() {
        listener.onExitResult();
    }
}
