/*
 * Holds one private count field with no accessors.
 */
package com.nd.android.slp.teacher.entity;

public class SocialCommentListInfo {
	private int count;

	public SocialCommentListInfo() {
	}
}
