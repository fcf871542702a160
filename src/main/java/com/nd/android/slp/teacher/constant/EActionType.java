package com.nd.android.slp.teacher.constant;

/**
 * 上下架操作类型
 */
public enum EActionType {
	/**
	 * Lowercase names, so name() yields "online", "offline" and "delete" directly.
	 */
	online,			// 上架
	offline,		// 下架
	delete;			// 删除

	EActionType() {
	}
}
