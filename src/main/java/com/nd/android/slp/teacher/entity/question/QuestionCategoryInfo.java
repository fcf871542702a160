/*
 * A titled group of questions, holding lists of question identities and question statuses. Jackson
 * binds these through the underscore-named getters and setters, so the JSON keys match the field
 * names and unknown keys are ignored.
 */
package com.nd.android.slp.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionCategoryInfo implements Serializable {
	private String title;
	private List<String> question_identities;
	private List<String> question_status;

	public QuestionCategoryInfo() {
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public List<String> getQuestion_identities() {
		return question_identities;
	}
	/**
	 * Keeps the caller's list as given; it is null when the JSON lacks this key.
	 */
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
