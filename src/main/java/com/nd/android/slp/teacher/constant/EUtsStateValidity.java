/*
 * Three validity states of a test paper, whose name() gives the lower-case text.
 */
package com.nd.android.slp.teacher.constant;

/**
 * 试卷有效状态：无效、人数不足、有效
 */
public enum EUtsStateValidity {
	invalid,
	not_enough,
	valid;

	EUtsStateValidity() {
	}
}
