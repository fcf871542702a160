/*
 * Holds one student's UTS status: a user id and a status string. Both are bound from their
 * matching underscored JSON keys, and unknown keys are ignored.
 */
package com.nd.slp.exam.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * UTS学生信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UtsStudentInfo implements Serializable {
	/** 用户id */
	private String user_id;
	/** UTS状态 */
	private String uts_status;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * The status is a free string, and nothing in this class limits it to particular values.
	 */
	public String getUts_status() {
		return uts_status;
	}

	public void setUts_status(String uts_status) {
		this.uts_status = uts_status;
	}

}
