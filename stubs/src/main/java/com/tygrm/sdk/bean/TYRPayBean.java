// Stand-in for the TianYu channel SDK; see README.
package com.tygrm.sdk.bean;

public class TYRPayBean {

	private final String payID;
	private final double money;
	private final String msg;

	public TYRPayBean(String payID, double money, String msg) {
		this.payID = payID;
		this.money = money;
		this.msg = msg;
	}

	public String getPayID() {
		return payID;
	}

	public double getMoney() {
		return money;
	}

	public String getMsg() {
		return msg;
	}
}
