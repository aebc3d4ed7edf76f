// Stand-in for the TianYu channel SDK; see README.
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;

public interface TYRSDKListener {

	void onSwitchAccount(TYRLoginBean data);

	void onInitChange(int code, String msg);

	void onLoginChange(int step, TYRLoginBean tyrLoginBean);

	void onPayResult(int code, TYRPayBean tyrPayBean);

	void onLogout();
}
