// Stand-in for the TianYu channel SDK; see README.
package com.tygrm.sdk.cb;

public interface ITYRBackCallBack {

	void onGameExcit();

	/** The channel has asked the player itself. */
	void onChannelExcit();
}
