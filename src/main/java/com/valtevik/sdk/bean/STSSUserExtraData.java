/*
 * Role data the game passes to STSSAggSdk.submitExtraData; fields are public and each getter only
 * reads its field.
 */
package com.valtevik.sdk.bean;

public class STSSUserExtraData {

    public String roleID;
    public String roleName;
    public String roleLevel;
    public String serverID;
    public String serverName;
    public String balance;
    public String vipLv;
    public String partyName;
    /**
     * A number as text; the test sends each UserUploadType's ordinal plus one, so "1" selects the
     * first type.
     */
    public String dataType;

    public String getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public String getBalance() {
        return balance;
    }

    public String getVipLv() {
        return vipLv;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getDataType() {
        return dataType;
    }
}
