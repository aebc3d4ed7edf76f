/*
 * Results the game receives, each passed through from the channel by STSSAggSdk.
 */
package com.valtevik.sdk.interfaces;

import com.valtevik.sdk.InitResult;

import java.util.Map;

public interface ISDKListener {

    void onResult(int code, String msg);

    void onInitResult(InitResult result);

    void onLoginResult(Map<String, String> params);

    void onLogout();

    void onExitResult();
}
