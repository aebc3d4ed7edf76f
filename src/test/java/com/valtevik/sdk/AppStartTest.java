/*
 * Starts the app as Android would. gameStarts checks the Application's mode, runs SplashActivity
 * through its delay, follows the Intent it sends to GameActivity, and expects the SDK to hold a
 * token afterwards. The other test points the splash's GAME_ACTIVITY meta-data at a class that
 * does not exist and expects the splash neither to start anything nor to finish.
 */
package com.valtevik.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.sdk.tysdk.ui.TYAppService;
import com.tygrm.sdk.core.TYRSplashActivity;
import com.valtevik.sdk.demo.GameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app as Android starts it from the manifest; the README's start command runs gameStarts. */
public class AppStartTest extends SdkTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private static SplashActivity splash() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Advances the main looper by the splash duration so the delayed start has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TYRSplashActivity.SPLASH_MILLIS));
		return splash;
	}

	@Test
	public void gameStarts() {
		assertEquals(0, ((STSSAggApplication) app).mode);
		SplashActivity splash = splash();
		assertTrue(splash.isFinishing());
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		Activity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		// Runs pending main-looper tasks, after which login has stored a token.
		idle();
		assertNotNull(TYAppService.token);
	}

	@Test
	public void splashStaysWhenGameActivityIsNoClass() throws PackageManager.NameNotFoundException {
		ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, SplashActivity.class),
				PackageManager.GET_META_DATA);
		info.metaData.putString("GAME_ACTIVITY", "com.valtevik.sdk.NoSuchActivity");
		// Replaces the Activity info the splash reads its meta-data from.
		shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
		SplashActivity splash = splash();
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
	}
}
