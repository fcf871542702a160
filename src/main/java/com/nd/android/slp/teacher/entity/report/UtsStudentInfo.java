/*
 * Pairs a user id with a status text for one student. It is bound from JSON with unknown keys
 * skipped, and it is Serializable.
 */
package com.nd.android.slp.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UtsStudentInfo implements Serializable{
	private String user_id;
	/**
	 * Null when the JSON omits it.
	 */
	private String uts_status;
	public UtsStudentInfo() {
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getUts_status() {
		return uts_status;
	}
	public void setUts_status(String uts_status) {
		this.uts_status = uts_status;
	}
	
	
}
