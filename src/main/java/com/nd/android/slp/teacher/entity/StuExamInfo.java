/*
 * Binds one student's exam record from JSON, skipping unknown keys, and nests that student's
 * answering details in a StuExamInfo_UserData.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StuExamInfo implements Serializable{
	private String exam_id;
	private String session_id;
	/**
	 * Stays null when the JSON has no user_data key, so check it for null before reading it.
	 */
	private StuExamInfo_UserData user_data;
	/**
	 * A plain int passed through as received; if the key is missing it stays 0.
	 */
	private int status;

	public StuExamInfo(){
	}

	public String getExam_id() {
		return exam_id;
	}

	public void setExam_id(String exam_id) {
		this.exam_id = exam_id;
	}

	public String getSession_id() {
		return session_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public StuExamInfo_UserData getUser_data() {
		return user_data;
	}

	public void setUser_data(StuExamInfo_UserData user_data) {
		this.user_data = user_data;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
