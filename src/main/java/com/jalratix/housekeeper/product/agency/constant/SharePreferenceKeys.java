package com.jalratix.housekeeper.product.agency.constant;

/**
 * <p>{@link android.content.SharedPreferences SharedPreferences} 设置值的键</p>
 */

public final class SharePreferenceKeys {
	/** #SharedPreferences System parameter */
	public static String SYSTEM_PARAM = "SystemParameter";

	/** #SharedPreferences User token */
	public static String USER_TOKEN = "UserToken";
}
