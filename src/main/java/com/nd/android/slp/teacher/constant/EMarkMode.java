package com.nd.android.slp.teacher.constant;

/**
 * 批改显示模式
 */
public enum EMarkMode {
	
	/**
	 * name() yields "fixed" or "random", and valueOf(String) accepts only these exact lowercase
	 * spellings.
	 */
	fixed,				// 选择固定客观题批阅
	random;				// 选择随机抽取批阅

	EMarkMode() {
	}
}
