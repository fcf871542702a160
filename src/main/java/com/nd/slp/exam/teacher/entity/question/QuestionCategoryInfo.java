/*
 * Holds one filter entry for question categories: a display title plus lists of question
 * identities and statuses. Jackson fills it from JSON and skips unknown keys.
 */
package com.nd.slp.exam.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 题目类型筛选
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionCategoryInfo implements Serializable {
	/** 标题 */
	private String title;
	/** 题目类型 */
	private List<String> question_identities;
	/** 题目状态 */
	private List<String> question_status;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Jackson derives the property names from these underscored getter and setter names, so they
	 * bind the keys question_identities and question_status. Renaming them would stop those keys
	 * from binding.
	 */
	public List<String> getQuestion_identities() {
		return question_identities;
	}

	public void setQuestion_identities(List<String> question_identities) {
		this.question_identities = question_identities;
	}

	public List<String> getQuestion_status() {
		return question_status;
	}

	public void setQuestion_status(List<String> question_status) {
		this.question_status = question_status;
	}

}
