/*
 * Example Activity that starts the SDK in onCreate with itself as listener and forwards lifecycle
 * steps, activity results and permission results to the IActivityCallback held by
 * ActivityCallBack. Each forward runs after the super call. Back goes to STSSAggSdk.exit instead
 * of the default handling, so leaving depends on the exit flow.
 */
package com.valtevik.sdk.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valtevik.sdk.ActivityCallBack;
import com.valtevik.sdk.InitResult;
import com.valtevik.sdk.STSSAggSdk;
import com.valtevik.sdk.interfaces.IActivityCallback;
import com.valtevik.sdk.interfaces.ISDKListener;

import java.util.Map;

/** An example game: it logs in after the first init and prints each result. */
public class GameActivity extends Activity implements ISDKListener {

    /**
     * Stops a second login when init reports again, as it does after an account switch.
     */
    private boolean loginStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is this Activity, so every result below comes back to these methods.
        STSSAggSdk.getInstance().init(this, this);
    }

    @Override
    public void onResult(int code, String msg) {
        System.out.println("onResult " + code + ": " + msg);
    }

    @Override
    public void onInitResult(InitResult result) {
        System.out.println("onInitResult");
        if (!loginStarted) {
            loginStarted = true;
            STSSAggSdk.getInstance().login();
        }
    }

    @Override
    public void onLoginResult(Map<String, String> params) {
        System.out.println("onLoginResult " + params);
    }

    @Override
    public void onLogout() {
        System.out.println("onLogout");
    }

    @Override
    public void onExitResult() {
        System.out.println("onExitResult");
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sdk().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back alone never finishes the Activity.
        STSSAggSdk.getInstance().exit();
    }

    /**
     * Looked up on every call, so a callback registered after onCreate still receives later
     * events.
     */
    private static IActivityCallback sdk() {
        return ActivityCallBack.getInstance().getActivityCallback();
    }
}
