/*
 * Holds one item of a comprehensive ability report, bound from JSON with unknown keys ignored. It
 * carries an ability code, the wrong questions for that ability and a score rate.
 */
package com.nd.slp.exam.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.slp.exam.teacher.entity.question.QuestionIdInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 综合能力报告项信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AbilityLevel1ItemInfo implements Serializable {
	/** 能力code */
	private String code;
	/** 错题列表 */
	private List<QuestionIdInfo> error_questions;
	/** 得分率 */
	private float rate;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public List<QuestionIdInfo> getError_questions() {
		return error_questions;
	}
	public void setError_questions(List<QuestionIdInfo> error_questions) {
		this.error_questions= error_questions;
	}
	/**
	 * The rate is a float left at 0 when its key is missing. A missing rate therefore reads the
	 * same as a zero rate.
	 */
	public float getRate() {
		return rate;
	}
	public void setRate(float rate) {
		this.rate = rate;
	}
	

}
