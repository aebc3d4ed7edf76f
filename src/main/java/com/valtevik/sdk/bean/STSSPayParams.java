/*
 * Payment request the game fills in and STSSAggSdk.pay hands to the channel; fields are public and
 * each getter only reads its field.
 */
package com.valtevik.sdk.bean;

public class STSSPayParams {

    public String roleId;
    public String orderID;
    public String price;
    public String productName;
    /**
     * buyNum and coinNum are the only numeric fields; every other field, price included, is text.
     */
    public int buyNum;
    public int coinNum;
    public String productId;
    public String productDesc;
    public String roleLevel;
    public String roleName;
    public String serverId;
    public String serverName;
    public String vip;

    public String getRoleId() {
        return roleId;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getVip() {
        return vip;
    }
}
