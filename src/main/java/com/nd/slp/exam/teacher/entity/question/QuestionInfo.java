/*
 * Holds one question as read from JSON, with unknown keys ignored. It carries the id, body,
 * explanation, a numeric type, a subjective flag and its sub-items.
 */
package com.nd.slp.exam.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 题目信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionInfo implements Serializable {
	/** 题目id */
	private String id;
	/** 题干 */
	private String complex_body;
	/** 解析 */
	private String complex_explanation;
	/** 题目类型 */
	private int question_type;
	/** 是否是主观题 */
	private boolean subjective;
	/** 小题信息 */
	private List<QuestionItemInfo> sub_items;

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
	 * The type is a plain int, so a missing key leaves it at 0.
	 */
	public int getQuestion_type() {
		return question_type;
	}

	public void setQuestion_type(int question_type) {
		this.question_type = question_type;
	}

	/**
	 * Jackson binds this is/set pair to the key subjective, and a missing key leaves it false.
	 */
	public boolean isSubjective() {
		return subjective;
	}

	public void setSubjective(boolean subjective) {
		this.subjective = subjective;
	}

	/**
	 * Returns the stored list itself. It is null when the JSON has no sub_items key.
	 */
	public List<QuestionItemInfo> getSub_items() {
		return sub_items;
	}

	public void setSub_items(List<QuestionItemInfo> sub_items) {
		this.sub_items = sub_items;
	}
}
