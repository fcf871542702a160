/*
 * Describes the marking remark for one sub-question, identified by sq_code: its score, an integer
 * answer status, and a list of sub-items that each pair a standard code with a mark index. Unknown
 * JSON properties are ignored.
 */
package com.nd.android.slp.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarkRemarkItemInfo implements Serializable{
	private String sq_code;
	/**
	 * Primitive fields default to 0, so a JSON object missing score or status yields 0 rather than
	 * null.
	 */
	private float score;
	private int question_answer_status;
	private List<MarkRemarkSubItemInfo> items;
	
	public String getSq_code() {
		return sq_code;
	}
	public void setSq_code(String sq_code) {
		this.sq_code = sq_code;
	}
	public float getScore() {
		return score;
	}
	public void setScore(float score) {
		this.score = score;
	}
	public int getQuestion_answer_status() {
		return question_answer_status;
	}
	public void setQuestion_answer_status(int question_answer_status) {
		this.question_answer_status = question_answer_status;
	}
	public List<MarkRemarkSubItemInfo> getItems() {
		return items;
	}
	public void setItems(List<MarkRemarkSubItemInfo> items) {
		this.items = items;
	}
}
