/*
 * Adds knowledge-point query fields to the shared base parameters: a status, an education period,
 * a code, an uts status and a validity filter. Every field is a String, so each stays null until
 * set, which for validity means no restriction on questions.
 */
package com.nd.android.slp.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 基础的知识点Info
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseKnowledgeParams  extends  BaseParams{

	/**
	 * Named sutend_status as written; Jackson maps the accessors to the property "sutend_status",
	 * so renaming them changes the JSON key.
	 */
	private String sutend_status;

	/**
	 * 教材
	 */
	private String edu_period;

	/** 老师接口使用 */
	private String code;
	/**	老师接口使用，用处有可以查看知识点下面的题 */
	private String uts_status;
	/**
	 * 若不传该参数，则不限制题目属性。
	 * 若参数值为0，则仅提供发布且有效的题目；
	 * 若参数值为1，则提供包含发布和未发布的题目，但未过期。
	 */
	private String validity;

	public String getSutend_status() {
		return sutend_status;
	}

	public void setSutend_status(String sutend_status) {
		this.sutend_status = sutend_status;
	}

	public String getEdu_period() {
		return edu_period;
	}

	public void setEdu_period(String edu_period) {
		this.edu_period = edu_period;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getUts_status() {
		return uts_status;
	}

	public void setUts_status(String uts_status) {
		this.uts_status = uts_status;
	}

	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}
}
