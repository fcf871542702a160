/*
 * A question stem from JSON: its id, body, answer explanation, type code, subjective flag and
 * sub-items. Jackson matches the underscore field names to the JSON keys through the getters and
 * setters and ignores any other keys.
 */
package com.nd.android.slp.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionInfo implements Serializable {
	/** 题干id */
	private String id;
	/** 题干 */
	private String complex_body;
	/** 答案解析 */
	private String complex_explanation;
	/** 题干类型 */
	private int question_type;
	/** 是否主观题 */
	private boolean subjective;

	/**
	 * Null when the JSON has no sub_items key; the getter returns this same list object, not a
	 * copy.
	 */
	private List<QuestionItemInfo> sub_items;

	public QuestionInfo() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getComplex_body() {
		return complex_body;
	}

	public void setComplex_body(String complex_body) {
		this.complex_body = complex_body;
	}

	public String getComplex_explanation() {
		return complex_explanation;
	}

	public void setComplex_explanation(String complex_explanation) {
		this.complex_explanation = complex_explanation;
	}

	/**
	 * An int code that Jackson passes through unchecked; no meaning is attached to it here.
	 */
	public int getQuestion_type() {
		return question_type;
	}

	public void setQuestion_type(int question_type) {
		this.question_type = question_type;
	}

	/**
	 * Jackson maps this is-style getter and setSubjective to the property "subjective"; the flag
	 * defaults to false when the key is absent.
	 */
	public boolean isSubjective() {
		return subjective;
	}

	public void setSubjective(boolean subjective) {
		this.subjective = subjective;
	}

	public List<QuestionItemInfo> getSub_items() {
		return sub_items;
	}

	public void setSub_items(List<QuestionItemInfo> sub_items) {
		this.sub_items = sub_items;
	}
}
