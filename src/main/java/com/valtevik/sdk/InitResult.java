/*
 * Immutable init outcome holding one switchAccount flag fixed at construction.
 */
package com.valtevik.sdk;

public class InitResult {

    private final boolean switchAccount;

    public InitResult(boolean switchAccount) {
        this.switchAccount = switchAccount;
    }

    public boolean isSwitchAccount() {
        return switchAccount;
    }
}
