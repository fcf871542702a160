/*
 * Pairs a user id with an integer marking result code. The field names are camelCase, so Jackson
 * maps them as "markResult" and "uid".
 */
package com.nd.android.slp.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StuMarkResultInfo {
	private int markResult;
	private String uid;
	public int getMarkResult() {
		return markResult;
	}
	public void setMarkResult(int markResult) {
		this.markResult = markResult;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
}
