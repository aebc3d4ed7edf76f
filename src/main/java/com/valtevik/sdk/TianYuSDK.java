/*
 * Adapts the aggregation channel calls (init, login, pay, logout, exit, role reports) to the
 * TYRSDK singleton, and turns TYRSDK's listener callbacks into STSSAggSdk results. tianYuInit
 * registers one listener that handles init, login, account-switch, pay and logout events;
 * setSDKListener forwards host activity lifecycle calls with mActivity. The isSwitchAccount flag
 * links them: a switch sets it, login() then re-initializes instead of logging in, and a
 * successful init clears it and calls login(). Pay outcomes are only shown as toasts; login data
 * reaches STSSAggSdk through loginVerify.
 */
package com.valtevik.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.valtevik.sdk.bean.STSSPayParams;
import com.valtevik.sdk.bean.STSSUserExtraData;
import com.valtevik.sdk.interfaces.IActivityCallback;
import com.valtevik.sdk.utils.SDKTools;
import com.valtevik.sdk.utils.STSSAggLog;
import com.tygrm.sdk.TYRT;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;
import com.tygrm.sdk.constan.UserUploadType;
import com.tygrm.sdk.core.TYRSDK;

import java.util.HashMap;
import java.util.Map;

public class TianYuSDK extends STSSAggChannelSdk {

    private static final String TAG = "TianYu SDK";
    /**
     * Set by onSwitchAccount and cleared only by a successful init callback. While set, login()
     * re-runs tianYuInit rather than calling TYRSDK login.
     */
    private boolean isSwitchAccount = false;

    /**
     * Creates a TianYuSDK only if the inherited static instance is still null, so an instance
     * already stored there is returned as is. There is no synchronization.
     */
    public static STSSAggChannelSdk getInstance() {
        if (instance == null) {
            instance = new TianYuSDK();
        }
        return instance;
    }

    /**
     * spParams is not read. Init and listener registration run before onCreate and onStart are
     * forwarded to TYRSDK.
     */
    @Override
    public void initSDK(Activity activity, SDKParams spParams) {
        STSSAggLog.dLog(TAG, "initSDK();");
        this.tianYuInit();
        STSSAggLog.dLog(TAG, "onCreate");
        TYRSDK.getInstance().onCreate(mActivity);
        TYRSDK.getInstance().onStart(mActivity);
    }

    private void tianYuInit() {
        // Each call registers a fresh anonymous listener. It is reached from initSDK, from login()
        // while switching, and from onSwitchAccount when no new account data arrives.
        TYRSDK.getInstance().TYRInit(mActivity, new TYRSDKListener() {
            @Override
            public void onSwitchAccount(final TYRLoginBean data) {
                // STSSAggSdk is told of a logout first (code 8), then the new account is either
                // logged in or re-initialized.
                isSwitchAccount = true;
                STSSAggSdk.getInstance().onResult(8,TAG + " logout success");
                STSSAggSdk.getInstance().onLogout();
                if (data != null) {
                    // The Handler binds to the calling thread's looper; after 2000 ms the new
                    // account is reported through loginVerify. The flag stays set on this path, so
                    // a later login() call first re-initializes.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loginVerify(data);
                        }
                    }, 2000L);
                } else {
                    // With null data, the re-init success callback (code 1) sees the flag, clears
                    // it and starts login().
                    tianYuInit();
                }
            }

            @Override
            public void onInitChange(int code, String msg) {
                // Only codes 0 and 1 are handled; any other init code is ignored.
                switch (code) {
                    // 初始化失败
                    case 0:
                        STSSAggSdk.getInstance().onResult(2,TAG + " init failure");
                        break;
                    // 初始化成功
                    case 1:
                        STSSAggSdk.getInstance().onResult(1,TAG + " init success");
                        InitResult result = new InitResult(false);
                        STSSAggSdk.getInstance().onInitResult(result);
                        if (isSwitchAccount) {
                            isSwitchAccount = false;
                            login();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginChange(int step, TYRLoginBean tyrLoginBean) {

                // Step 2 hands the bean to loginVerify, and step 3 reports code 5 with the bean's
                // message. Other steps are ignored.
                switch (step) {
                    case 2:

                        loginVerify(tyrLoginBean);
                        break;

                    case 3:
                        STSSAggSdk.getInstance().onResult(5, TAG + " login fail:" + tyrLoginBean.getMsg());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPayResult(int code, TYRPayBean tyrPayBean) {
                // The text is built only for a non-null bean; the success toast appends the pay
                // ID, a run of spaces and the amount. No result is passed on to STSSAggSdk.
                String str = "";
                if (tyrPayBean != null) {
                    str = tyrPayBean.getPayID() + "          " + tyrPayBean.getMoney();
                }
                switch (code) {
                    case 4:
                        TYRT.show(mActivity, "支付成功" + str);
                        break;
                    case 5:
                        String msg = tyrPayBean != null ? tyrPayBean.getMsg() : "";
                        TYRT.show(mActivity, "支付失败" + msg);
                        break;
                    case 6:
                        TYRT.show(mActivity, "支付取消");
                        break;
                    case 7:
                        TYRT.show(mActivity, "未知错误");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLogout() {
                // Same report as a switch, but no re-login follows.
                STSSAggSdk.getInstance().onResult(8,TAG +" logout success");
                STSSAggSdk.getInstance().onLogout();
            }
        });
    }

    /**
     * Static, so it can run from the delayed Runnable. It reports code 4 before handing over the
     * login map. For sID "1001" and token "abc" the map is {uid=1001, release_user_id=1001,
     * release_token=abc}. The double-brace initializer makes an anonymous HashMap subclass that
     * captures userID and token.
     */
    private static void loginVerify(TYRLoginBean tyrLoginBean) {
        STSSAggSdk.getInstance().onResult(4, TAG + " login success");
        String userID = tyrLoginBean.getsID();
        String token = tyrLoginBean.getToken();

        Map<String, String> tYRParams = new HashMap<String, String>() {
            {
                put("uid", userID);
                put("release_user_id", userID);
                put("release_token", token);
            }
        };

        STSSAggSdk.getInstance().onLoginResult(tYRParams);
    }

    @Override
    public void setSDKListener() {
        // Each lifecycle call is logged and passed to TYRSDK with mActivity instead of the
        // callback's own activity. onCreate and onBackPressed do nothing.
        ActivityCallBack.getInstance().setActivityCallback(new IActivityCallback() {
            @Override
            public void onCreate() {

            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                TYRSDK.getInstance().onActivityResult(requestCode, resultCode, data, mActivity);
            }

            @Override
            public void onStart() {
                STSSAggLog.dLog(TAG, "onStart");
                TYRSDK.getInstance().onStart(mActivity);
            }

            @Override
            public void onPause() {
                STSSAggLog.dLog(TAG, "onPause");
                TYRSDK.getInstance().onPause(mActivity);
            }

            @Override
            public void onResume() {
                STSSAggLog.dLog(TAG, "onResume");
                TYRSDK.getInstance().onResume(mActivity);
            }

            @Override
            public void onNewIntent(Intent intent) {
                STSSAggLog.dLog(TAG, "onNewIntent");
                TYRSDK.getInstance().onNewIntent(intent, mActivity);
            }

            @Override
            public void onStop() {
                STSSAggLog.dLog(TAG, "onStop");
                TYRSDK.getInstance().onStop(mActivity);
            }

            @Override
            public void onDestroy() {
                STSSAggLog.dLog(TAG, "onDestroy");
                TYRSDK.getInstance().onDestroy(mActivity);
            }

            @Override
            public void onRestart() {
                STSSAggLog.dLog(TAG, "onRestart");
                TYRSDK.getInstance().onRestart(mActivity);
            }

            @Override
            public void onBackPressed() {

            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                STSSAggLog.dLog(TAG, "onConfigurationChanged");
                TYRSDK.getInstance().onConfigurationChanged(newConfig, mActivity);
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                STSSAggLog.dLog(TAG, "onRequestPermissionsResult");
                TYRSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, mActivity);
            }
        });
    }

    @Override
    public void login() {
        STSSAggLog.dLog(TAG, "login start");
        // The actual login is started later from onInitChange once init succeeds.
        if (isSwitchAccount) {
            this.tianYuInit();
            return;
        }
        // Without a network, code 0 is reported and TYRSDK login is not called.
        if (!SDKTools.isNetworkAvailable(mActivity)) {
            Log.e(TAG, "请检查当前的网络是否正常");
            STSSAggSdk.getInstance().onResult(0, "The network now is unavailable");
            return;
        }
        TYRSDK.getInstance().login();
    }

    @Override
    public void pay(final STSSPayParams params) {
        STSSAggLog.dLog("pay start", "原始参数：" + params.toString());
        TYRPayGameParams tyrPayGameParams = new TYRPayGameParams();
        tyrPayGameParams.setRoleid(params.getRoleId());
        tyrPayGameParams.setCporder_sn(params.getOrderID());
        // A price of "6" becomes 6.0. A non-numeric price throws NumberFormatException and a null
        // one throws NullPointerException, before TYRSDK pay is reached.
        tyrPayGameParams.setAmount(Double.parseDouble(params.getPrice()));
        tyrPayGameParams.setProduct_name(params.getProductName());
        tyrPayGameParams.setBuyNum(params.getBuyNum());
        tyrPayGameParams.setCoinNum(params.getCoinNum());
        tyrPayGameParams.setProduct_id(params.getProductId());
        tyrPayGameParams.setProduct_des(params.getProductDesc());
        tyrPayGameParams.setRoleLevel(params.getRoleLevel());
        tyrPayGameParams.setRolename(params.getRoleName());
        tyrPayGameParams.setServerId(params.getServerId());
        tyrPayGameParams.setServerName(params.getServerName());
        tyrPayGameParams.setVip(params.getVip());
        // The game order ID is sent twice, as cporder_sn and as attach.
        tyrPayGameParams.setAttach(params.getOrderID());
        TYRSDK.getInstance().pay(tyrPayGameParams);
    }

    @Override
    public void logout() {
        // Within this class, STSSAggSdk learns of a logout only through the listener's onLogout or
        // onSwitchAccount, not here.
        TYRSDK.getInstance().setGameLogOut(null);
    }

    @Override
    public void exit() {
        // A synthetic back key-down is handed to TYRSDK, whose callback decides the exit path.
        // onGameExcit asks for confirmation; onChannelExcit exits at once.
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        TYRSDK.getInstance().onKeyDown(mActivity, KeyEvent.KEYCODE_BACK, keyEvent, new ITYRBackCallBack() {

            @Override
            public void onGameExcit() {
                new AlertDialog.Builder(mActivity).setTitle("确定要退出吗").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // On confirm, the exit is reported (code 33) and onExitResult runs before
                        // finishAffinity closes this activity and those below it in its task with
                        // the same affinity.
                        STSSAggSdk.getInstance().onResult(33,TAG + " exit success");
                        STSSAggSdk.getInstance().onExitResult();
                        dialog.dismiss();
                        mActivity.finishAffinity();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }

            // Same exit steps as the confirm button, without the dialog.
            public void onChannelExcit() {
                STSSAggSdk.getInstance().onResult(33,TAG + " exit success");
                STSSAggSdk.getInstance().onExitResult();
                mActivity.finishAffinity();
            }
        });
    }

    @Override
    public boolean submitExtraData(final STSSUserExtraData extraData) {
        STSSAggLog.dLog("submitExtraData()", extraData.toString());

        TYRUploadInfo tyrUploadInfo = new TYRUploadInfo();
        tyrUploadInfo.setRoleid(extraData.getRoleID());
        tyrUploadInfo.setRolename(extraData.getRoleName());
        tyrUploadInfo.setRolelevel(extraData.getRoleLevel());
        tyrUploadInfo.setZoneid(extraData.getServerID());
        tyrUploadInfo.setZonename(extraData.getServerName());
        tyrUploadInfo.setBalance(extraData.getBalance());
        tyrUploadInfo.setVip(extraData.getVipLv());
        tyrUploadInfo.setPartyname(extraData.getPartyName());
        // attach is always this fixed text, not a value from extraData.
        tyrUploadInfo.setAttach("原始数据");
        // Types "1", "2" and "3" map to create role, join server and upgrade. Any other value
        // leaves the type unset but still reports. A null type throws NullPointerException in the
        // string switch. The method returns true whenever it gets this far.
        switch (extraData.getDataType()) {
            case "1":
                tyrUploadInfo.setType(UserUploadType.CREATE_ROLE);
                break;
            case "2":
                tyrUploadInfo.setType(UserUploadType.JOIN_SERVER);
                break;
            case "3":
                tyrUploadInfo.setType(UserUploadType.UPGRADE);
                break;
        }
        TYRSDK.getInstance().reportedRoleInfo(tyrUploadInfo);
        return true;
    }
}
