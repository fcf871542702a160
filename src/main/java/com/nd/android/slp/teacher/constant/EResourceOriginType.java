package com.nd.android.slp.teacher.constant;

/**
 * 资源的来源
 */
public enum EResourceOriginType {
	/**
	 * name() yields "local", "third" or "master", and valueOf(String) needs these exact spellings.
	 */
	local,				// 本地
	third,				// 第三方
	master;				// 教研

	EResourceOriginType() {
	}
}
