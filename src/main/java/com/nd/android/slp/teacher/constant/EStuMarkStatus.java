package com.nd.android.slp.teacher.constant;

/**
 * 学生科目考试批改状态
 */
public enum EStuMarkStatus {
	/**
	 * These names match those in EPaperMarkType, but this is a separate type, so values do not
	 * compare across the two.
	 */
	UNMARK, //待批阅
	MARKED; //已批阅

	EStuMarkStatus() {
	}
}
