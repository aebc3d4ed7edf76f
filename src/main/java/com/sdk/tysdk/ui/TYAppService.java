package com.sdk.tysdk.ui;

public class TYAppService {

	/** Whether the floating ball may show. */
	public static boolean ShowFloatLayout = true;
	public static String token;
	public static String tyuserinfo;
}
