/*
 * Holds the three lower-case string codes for the state of a creative-work answer: new, submitted
 * and marked.
 */
package com.nd.android.slp.teacher.constant;

/**
 * 创作作品答案状态
 */
public class CreativeworkAnswerStatus {
	public static final String CWAS_NEW = "new";				// 新创建
	public static final String CWAS_SUBMIT = "submit";			// 已提交
	public static final String CWAS_MARKED = "marked";			// 已批阅

	public CreativeworkAnswerStatus() {
	}
}
