/*
 * Holds one entry of an ability level list: a code, the related QuestionIdInfo list and a rate. It
 * is bound from JSON, and unknown keys are skipped.
 */
package com.nd.android.slp.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.question.QuestionIdInfo;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AbilityLevel1ItemInfo implements Serializable {
	private String code;
	private List<QuestionIdInfo> error_questions;
	/**
	 * Stays 0 when the JSON omits it, so a missing rate reads the same as a zero rate.
	 */
	private float rate;
	public AbilityLevel1ItemInfo() {
	}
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
		this.error_questions = error_questions;
	}
	public float getRate() {
		return rate;
	}
	public void setRate(float rate) {
		this.rate = rate;
	}
	
}
