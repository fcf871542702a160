package com.nd.android.slp.teacher.constant;

/**
 * Marking button states in the order start, continue, submit, over, and ordinal() follows this
 * order.
 */
public enum EPaperMarkBtnType{
	START, //开始批改
	CONTINUE, //继续批改
	SUBMIT, //批改完成并提交
	OVER; //已完成批改

	EPaperMarkBtnType() {
	}
}
