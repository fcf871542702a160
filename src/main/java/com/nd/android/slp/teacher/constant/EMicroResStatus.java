package com.nd.android.slp.teacher.constant;

/**
 * 微课件上架状态
 */
public enum EMicroResStatus {
	/**
	 * all is declared first with ordinal 0, and every other status follows in this order.
	 */
	all,					// 全部
	decoding,				// 转换中
	normal,					// 正常
	error,					// 失败
	online,					// 上架
	offline,				// 下架
	auditing,				// 待审核
	audit_pass,				// 审核通过
	audit_no_pass;			// 审核未通过

	EMicroResStatus() {
	}
}
