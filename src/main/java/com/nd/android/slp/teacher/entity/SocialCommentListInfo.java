package com.nd.android.slp.teacher.entity;

import com.nd.sdp.imapp.fix.Hack;

public class SocialCommentListInfo {
	private int count;

	/**
	 * Boolean.FALSE unboxes to false; the body never runs.
	 */
	public SocialCommentListInfo() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
}
