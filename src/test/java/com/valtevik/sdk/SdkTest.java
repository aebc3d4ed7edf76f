/*
 * Base for the Robolectric tests: it is the ISDKListener itself and writes each callback into got
 * as a string, so tests can compare the whole sequence, while account keeps the last login map.
 * initGame starts a blank Activity, initializes the SDK with it and drains the main looper. After
 * each test, reset clears the static SDK state.
 */
package com.valtevik.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.FloatWindowUtils;
import com.tygrm.sdk.core.TYRSDK;
import com.valtevik.sdk.interfaces.ISDKListener;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest implements ISDKListener {

	/**
	 * Expected onResult entries, code then message, in the form onResult below writes them.
	 */
	protected static final String INIT = "1 TianYu SDK init success", LOGIN = "4 TianYu SDK login success",
			LOGOUT = "8 TianYu SDK logout success", EXIT = "33 TianYu SDK exit success";
	protected final List<String> got = new ArrayList<>();
	protected Map<String, String> account;

	public void onResult(int code, String msg) {
		// Example: code 1 with its message is stored as the INIT string.
		got.add(code + " " + msg);
	}

	public void onInitResult(InitResult result) {
		got.add("init");
	}

	public void onLoginResult(Map<String, String> params) {
		account = params;
		got.add("login");
	}

	public void onLogout() {
		got.add("logout");
	}

	public void onExitResult() {
		got.add("exit");
	}

	protected Activity initGame() {
		Activity game = Robolectric.setupActivity(Activity.class);
		// Init reports only after the looper runs, so idle below is needed before INIT and init
		// appear in got.
		STSSAggSdk.getInstance().init(game, this);
		idle();
		return game;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The SDKs keep state in statics, which outlive each test's Application. */
	@After
	public void reset() {
		STSSAggChannelSdk.instance = null;
		FloatWindowUtils.mFloatWindowManager = null;
		FloatWindowUtils.stop();
		FloatWindowUtils.hiddenByShake = false;
		TYAppService.token = null;
		TYRSDK.getInstance().approvePay(false);
		TYRSDK.getInstance().hasExitDialog = false;
	}
}
