/*
 * getMode always returns the fixed string debug, and because MODE_DEBUG is private, callers reach
 * that value only through getMode.
 */
package com.nd.android.slp.teacher.constant;

/**
 * H5模式配置
 */
public class H5ModeConfig {
	
	/**测试模式*/
	private static final String MODE_DEBUG = "debug";

	public H5ModeConfig() {
	}
	
	/**
	 * 获取h5模式
	 * @return h5模式
	 */ 
	public static String getMode() {
		return MODE_DEBUG;
	}
}
