/*
 * Holds a student's answer to one question with its score and integer answer status, read from
 * JSON with unknown properties ignored. Missing numeric fields fall back to 0 because they are
 * primitives.
 */
package com.nd.android.slp.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionMarkItemInfo implements Serializable {
	private String answer;			// 答案
	private int question_answer_status;
	private float score;
	
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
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
