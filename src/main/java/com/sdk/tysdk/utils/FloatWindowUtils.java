/*
 * Shows, hides and rebuilds the floating ball window and ties it to shake gestures detected by a
 * SensorManagerHelper. All state is static: mFloatWindowManager marks whether a ball is attached,
 * sensorHelper holds the active shake detector, and the hiddenByShake and reopenOnShake flags
 * decide what the next shake does. openFloatWindow installs a listener that toggles the ball's
 * visibility, then builds the window through openFloat. templeShakeList removes the ball and arms
 * a one-shot listener that reopens it. closeFloatWindow and stop tear down the window and the
 * sensor.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.interfaces.NotifyFloatListener;
import com.sdk.tysdk.ui.FloatWindowManager;
import com.sdk.tysdk.ui.FloatWindowView;
import com.sdk.tysdk.ui.TYAppService;

/**
 * @Description : 管理悬浮球数据
 */

public class FloatWindowUtils {

	/**
	 * Set by openFloat when a ball is built and cleared by closeFloatWindow; while it is non-null,
	 * openFloatWindow does nothing.
	 */
	public static FloatWindowManager mFloatWindowManager;
	private static FloatWindowView mFloatWindowView;
	/**
	 * True after a shake has hidden the ball, so the next shake takes the showing branch.
	 */
	public static boolean hiddenByShake = false;
	public static SensorManagerHelper sensorHelper;

	public static void openFloatWindow(final Activity activity) {
		if (mFloatWindowManager == null) {
			// Stops any earlier shake detector before creating a new one, so only one listener
			// stays registered.
			stop();
			sensorHelper = new SensorManagerHelper(activity);
			sensorHelper.start();
			sensorHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
				public void onShake() {
					if (!hiddenByShake) {
						FloatWindowView.getInstance(activity).setVisibility(View.GONE);
						Log.e("TYYSDK", "关闭悬浮窗");
						hiddenByShake = true;
					} else {
						// openFloatWindow rebuilds the window only if mFloatWindowManager is null
						// at this point; otherwise the existing ball is just made visible.
						TYAppService.ShowFloatLayout = true;
						FloatWindowView.getInstance(activity).setVisibility(View.VISIBLE);
						hiddenByShake = false;
						Log.e("TYYSDK", "开启悬浮窗");
						if (TYSDKManager.sActivity != null && !TYSDKManager.sActivity.isFinishing() && !TextUtils.isEmpty(TYAppService.token)) {
							openFloatWindow(TYSDKManager.sActivity);
						}
					}
				}
			});
			openFloat(activity);
		}
	}

	private static void openFloat(final Activity activity) {
		// The window is built only when user info exists; otherwise the sensor keeps running with
		// no ball.
		if (TYAppService.tyuserinfo != null) {
			// Removes any earlier ball before attaching the new view.
			closeFloatWindow();
			FloatWindowView.getInstance(activity).setVisibility(View.VISIBLE);
			mFloatWindowManager = new FloatWindowManager(activity, getWindowManager(activity));
			mFloatWindowView = FloatWindowView.getInstance(activity);
			mFloatWindowView.setImageResource();
			mFloatWindowView.showLeftStyle();
			mFloatWindowManager.addWindowView(mFloatWindowView);
			mFloatWindowManager.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (TYAppService.tyuserinfo != null) {
						// 点击显示弹窗
						boolean isShowLayout = FloatWindowView.getInstance(activity).isShowLayout();
						// Each click toggles: it opens the float layout and hides the new-message
						// tip, or clears the dialogs if the layout is already showing.
						if (!isShowLayout) {
							Dialogs.showFloatLayout(activity);
							FloatWindowView.getInstance(activity).setImageResource();
							FloatWindowView.getInstance(activity).hideNewMsgTip();
						} else {
							Dialogs.cleanDialog();
						}
					}
				}
			}, new NotifyFloatListener() {
				@Override
				public void notifyFloat() {
					mFloatWindowManager.notifyFloat();
				}
			});
			// closeFloatWindow must run before stop, because it removes the view only while
			// sensorHelper is still non-null.
			if (!TYAppService.ShowFloatLayout) {
				closeFloatWindow();
				stop();
			}
		}
	}

	/**
	 * One-shot flag: set by templeShakeList and cleared on the first shake, so later shakes on
	 * that listener are ignored.
	 */
	public static boolean reopenOnShake = false;
	public static void templeShakeList() {
		if (TYSDKManager.sActivity != null && !TYSDKManager.sActivity.isFinishing()) {
			TYFactory.getTYApi().removeFloatView(TYSDKManager.sActivity);
			sensorHelper = new SensorManagerHelper(TYSDKManager.sActivity);
			sensorHelper.start();
			reopenOnShake = true;
			sensorHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
				public void onShake() {
					if(!reopenOnShake) {
						return;
					}
					// Cleared before the activity and token checks, so a shake that fails them
					// still disarms the listener.
					reopenOnShake = false;
					if (TYSDKManager.sActivity != null && !TYSDKManager.sActivity.isFinishing() && !TextUtils.isEmpty(TYAppService.token)) {
						TYAppService.ShowFloatLayout = true;
						// With hiddenByShake true, the first shake on the listener that
						// openFloatWindow installs shows the ball instead of hiding it.
						hiddenByShake = true;
						openFloatWindow(TYSDKManager.sActivity);
					}
				}
			});
		}
	}
	// 关闭悬浮球
	public static void closeFloatWindow() {
		// The view is removed only when a sensorHelper exists; otherwise the manager and view
		// references are kept.
		if (mFloatWindowManager != null && mFloatWindowManager.isAddedWindow() &&sensorHelper!=null ) {
			mFloatWindowManager.removeWindowView(mFloatWindowView);
			mFloatWindowManager = null;
			mFloatWindowView = null;
		}
	}

	public static void stop() {
		if (sensorHelper != null) {
			sensorHelper.stop();
			sensorHelper = null;
		}
	}

	public static boolean isLeftDirection() {
		if (mFloatWindowManager != null) {
			return mFloatWindowManager.isLeftOrRight();
		}
		// With no ball attached, the side defaults to left.
		return true;
	}

	private static WindowManager getWindowManager(Activity activity) {
		if (activity != null) {
			return activity.getWindowManager();
		}
		return null;
	}
}
