/*
 * Holds the score and integer answer status of one sub-question within a question's marking
 * result. Unknown JSON properties are ignored, and missing values default to 0.
 */
package com.nd.android.slp.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionMarkResultItemInfo {
	private float score;
	private int question_answer_status;
	
	public int getQuestion_answer_status() {
		return question_answer_status;
	}
	public void setQuestion_answer_status(int question_answer_status) {
		this.question_answer_status = question_answer_status;
	}
	public float getScore() {
		return score;
	}
	public void setScore(float score) {
		this.score = score;
	}
}
