package com.nd.android.slp.teacher.constant;

/**
 * 客户端考试状态
 */
public enum EExamStatus {
	/**
	 * valueOf(String) is case-sensitive, so "ready" throws IllegalArgumentException rather than
	 * giving Ready.
	 */
	Ready,					// 未开始
	Submit,					// 已提交
	ReportCompleted,	// 成绩已发布
	UnjoinAndFinished;	// 未参加(单元检测时)

	EExamStatus() {
	}
}
