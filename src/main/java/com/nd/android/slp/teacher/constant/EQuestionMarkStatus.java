package com.nd.android.slp.teacher.constant;

/**
 * 题目批阅状态
 */
public enum EQuestionMarkStatus {
	/**
	 * MARKED_PARTLY comes last with ordinal 2, after MARKED, so ordinal does not track progress.
	 */
	UNMARK, //待批阅
	MARKED, //已批阅
	MARKED_PARTLY; // 部分批阅

	EQuestionMarkStatus() {
	}
}
