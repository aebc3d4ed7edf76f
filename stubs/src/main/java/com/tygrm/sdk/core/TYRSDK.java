// Stand-in for the TianYu channel SDK; see README.
package com.tygrm.sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.ChannelUtil;
import com.sdk.tysdk.utils.FloatWindowUtils;
import com.tygrm.sdk.bean.*;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;

import java.util.*;

/** As in the channel, init reads the channel id and sign-in opens the TY SDK's floating ball. */
public class TYRSDK {

	private static final TYRSDK INSTANCE = new TYRSDK();
	public final List<String> calls = new ArrayList<>();
	public TYRUploadInfo lastRoleInfo;
	public TYRPayGameParams lastOrder;
	public boolean hasExitDialog;
	private boolean payApproved;
	private boolean initialised;
	private Activity activity;
	public TYRSDKListener listener;

	public static TYRSDK getInstance() {
		return INSTANCE;
	}

	public void TYRInit(Activity activity, TYRSDKListener listener) {
		this.activity = activity;
		this.listener = listener;
		initialised = false;
		TYSDKManager.sActivity = activity;
		ChannelUtil.agentId = ChannelUtil.getChannel(activity, ChannelUtil.AGENT_FILE);
		if (ChannelUtil.agentId.isEmpty()) {
			ChannelUtil.agentId = ChannelUtil.getChannelId(activity);
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			initialised = true;
			listener.onInitChange(1, "init success");
		});
	}

	public void login() {
		if (!initialised) {
			listener.onLoginChange(3, new TYRLoginBean(null, null, "SDK未初始化"));
		} else {
			listener.onLoginChange(2, signIn());
		}
	}

	/** The channel's own account screen: signs out, then into a new guest account if newAccount. */
	public void switchAccount(boolean newAccount) {
		signOut();
		listener.onSwitchAccount(newAccount ? signIn() : null);
	}

	public void setGameLogOut(Activity activity) {
		signOut();
		listener.onLogout();
	}

	/** Cancelled unless a test approved paying. */
	public void pay(TYRPayGameParams params) {
		lastOrder = params;
		if (payApproved) {
			double amount = (double) params.values.get("amount");
			listener.onPayResult(4, new TYRPayBean(UUID.randomUUID().toString(), amount, ""));
		} else {
			listener.onPayResult(6, null);
		}
	}

	/** For tests only. */
	public void approvePay(boolean approved) {
		payApproved = approved;
	}

	public void onKeyDown(Activity activity, int keyCode, KeyEvent event, ITYRBackCallBack callBack) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (hasExitDialog) {
				callBack.onChannelExcit();
			} else {
				callBack.onGameExcit();
			}
		}
	}

	public void reportedRoleInfo(TYRUploadInfo info) {
		lastRoleInfo = info;
	}

	public void onCreate(Activity activity) { calls.add("onCreate " + activity); }
	public void onStart(Activity activity) { calls.add("onStart " + activity); }
	public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
		calls.add("onActivityResult " + activity);
	}
	public void onPause(Activity activity) { calls.add("onPause " + activity); }
	public void onResume(Activity activity) { calls.add("onResume " + activity); }
	public void onNewIntent(Intent intent, Activity activity) { calls.add("onNewIntent " + activity); }
	public void onStop(Activity activity) { calls.add("onStop " + activity); }
	public void onDestroy(Activity activity) { calls.add("onDestroy " + activity); }
	public void onRestart(Activity activity) { calls.add("onRestart " + activity); }
	public void onConfigurationChanged(Configuration newConfig, Activity activity) {
		calls.add("onConfigurationChanged " + activity);
	}
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
		calls.add("onRequestPermissionsResult " + activity);
	}

	private TYRLoginBean signIn() {
		TYRLoginBean account = new TYRLoginBean(UUID.randomUUID().toString(), UUID.randomUUID().toString(), "登录成功");
		TYAppService.tyuserinfo = account.getsID();
		TYAppService.token = account.getToken();
		FloatWindowUtils.openFloatWindow(activity);
		return account;
	}

	private void signOut() {
		TYAppService.tyuserinfo = null;
		TYAppService.token = null;
		TYFactory.getTYApi().removeFloatView(activity);
	}
}
