/*
 * Splash screen that, once the TYRSplashActivity superclass reports the splash is done, opens the
 * game activity named in its own manifest metadata.
 */
package com.valtevik.sdk;

import android.content.Intent;
import android.util.Log;

import com.valtevik.sdk.utils.SDKTools;
import com.tygrm.sdk.core.TYRSplashActivity;

public class SplashActivity extends TYRSplashActivity {

    private static final String TAG = "SplashActivity";
    @Override
    public void splashFinish() {
        toGameActivity();
    }

    private void toGameActivity() {
        Log.d(TAG,"进入游戏");
        // The class name comes from this activity's GAME_ACTIVITY metadata; if it can't be loaded,
        // the exception is only printed and the splash stays open.
        String gameActivity = SDKTools.getActivityMetaData(this,SplashActivity.class, "GAME_ACTIVITY");
        try {
            Class<?> mainClass = Class.forName(gameActivity);
            Intent mainIntent = new Intent(this, mainClass);
            startActivity(mainIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
