package com.nd.android.slp.teacher.constant;

/** 批改状态
 */
public enum EPaperMarkType {
	/**
	 * MARKING is declared after MARKED, so ordinal order does not follow the marking sequence.
	 */
	UNMARK, //待批改
	MARKED, //已批改
	MARKING; //批改中

	EPaperMarkType() {
	}
}
