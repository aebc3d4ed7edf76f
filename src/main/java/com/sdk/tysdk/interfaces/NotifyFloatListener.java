/*
 * No-argument callback that FloatWindowManager fires when a drag ends.
 */
package com.sdk.tysdk.interfaces;

public interface NotifyFloatListener {

	void notifyFloat();
}
