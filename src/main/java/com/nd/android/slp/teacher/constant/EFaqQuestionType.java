package com.nd.android.slp.teacher.constant;

/**
 * 问题分类
 */
public enum EFaqQuestionType {
	/**
	 * name() yields "wait_answer" or "new_answer" with the underscores, so renaming changes those
	 * strings.
	 */
	wait_answer,	// 待回答
	new_answer;		// 待回答新答案

	EFaqQuestionType() {
	}
}
