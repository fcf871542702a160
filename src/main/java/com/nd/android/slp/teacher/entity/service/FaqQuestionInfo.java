/*
 * Carries one question record with its title, description, answer text, two integer ratings, the
 * ask time, a user id and a referenced micro course id and title. Jackson creates it with the
 * no-argument constructor and then calls one setter per JSON key. The snake_case setter names make
 * the keys match the field names, and keys with no setter are ignored.
 */
package com.nd.android.slp.teacher.entity.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FaqQuestionInfo {

	private String answer_content;
	/**
	 * Under Jackson's default settings a primitive int reads 0 when its key is missing or null in
	 * the JSON, so callers cannot tell a missing rating from a rating of 0.
	 */
	private int answer_evaluate;
	/**
	 * How the JSON value becomes a Date depends on the ObjectMapper's date settings, not on this
	 * class.
	 */
	private Date ask_time;
	private String description;
	private int micro_course_evaluate;
	private String question_id;
	private String refer_micro_course_id;
	private String refer_micro_course_title;
	private String title;
	private String user_id;

	/**
	 * Jackson needs this constructor to instantiate the class.
	 */
	public FaqQuestionInfo() {
	}

	public String getAnswer_content() {
		return this.answer_content;
	}

	public void setAnswer_content(String answer_content) {
		this.answer_content = answer_content;
	}

	public int getAnswer_evaluate() {
		return this.answer_evaluate;
	}

	public void setAnswer_evaluate(int answer_evaluate) {
		this.answer_evaluate = answer_evaluate;
	}

	public Date getAsk_time() {
		return this.ask_time;
	}

	public void setAsk_time(Date ask_time) {
		this.ask_time = ask_time;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getMicro_course_evaluate() {
		return this.micro_course_evaluate;
	}

	public void setMicro_course_evaluate(int micro_course_evaluate) {
		this.micro_course_evaluate = micro_course_evaluate;
	}

	public String getQuestion_id() {
		return this.question_id;
	}

	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}

	public String getRefer_micro_course_id() {
		return this.refer_micro_course_id;
	}

	public void setRefer_micro_course_id(String refer_micro_course_id) {
		this.refer_micro_course_id = refer_micro_course_id;
	}

	public String getRefer_micro_course_title() {
		return this.refer_micro_course_title;
	}

	public void setRefer_micro_course_title(String refer_micro_course_title) {
		this.refer_micro_course_title = refer_micro_course_title;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUser_id() {
		return this.user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
