/*
 * Jackson-bound, Serializable record of one student's exam attempt: exam and session ids, an int
 * status, and a nested user_data object holding scores and times.
 */
package com.nd.slp.exam.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 学生考试详情实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StuExamInfo implements Serializable{

	private String exam_id;
	private String session_id;
	/**
	 * Bound from the nested user_data JSON object; null when that key is absent.
	 */
	private StuExamInfo_UserData user_data;
	/**
	 * Defaults to 0 when the JSON has no status key.
	 */
	private int status;

	public StuExamInfo() {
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
