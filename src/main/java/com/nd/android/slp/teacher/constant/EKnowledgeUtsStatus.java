package com.nd.android.slp.teacher.constant;

/**
 * 考试状态
 */
public enum EKnowledgeUtsStatus {
	/**
	 * unknown is declared last, so it has the highest ordinal, 5.
	 */
	not_up,		// 未提分
	up,			// 有进步
	excellence,	// 优秀
	good,		// 良好
	outstanding,// 突出
	unknown,	// 从未考过
	show_ut_result,	// 展示单元测试结果
	do_not_show_ut_result;	// 不展示单元测试结果

	EKnowledgeUtsStatus() {
	}
}
