package com.nd.android.slp.teacher.constant;

import com.nd.sdp.imapp.fix.Hack;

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
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
}
