/*
 * Mutable bean holding the marks given for one question: its code, the summed score, one sub-item
 * per scoring standard, and an answer status coded by the constants declared below.
 */
package com.nd.android.slp.teacher.widget.score.bean;

import java.util.List;

public class MarkRemarkItem {
	public static final int ANSWER_STATUS_UNDO = 0; // 未作答 
	public static final int ANSWER_STATUS_CORRECT = 5; // 正确
	public static final int ANSWER_STATUS_WRONG = 7; // 错误
	private String sqCode; // 小题编码
	private float score; // 大题获得的总分
	private List<MarkRemarkSubItem> items;
	/**
	 * Carries one of the ANSWER_STATUS codes. An unset field is 0, which equals
	 * ANSWER_STATUS_UNDO, and the setter does not check the value.
	 */
	private int questionAnswerStatus;
	
	public String getSqCode() {
		return sqCode;
	}
	public void setSqCode(String sqCode) {
		this.sqCode = sqCode;
	}
	public float getScore() {
		return score;
	}
	public void setScore(float score) {
		this.score = score;
	}
	public List<MarkRemarkSubItem> getItems() {
		return items;
	}
	public void setItems(List<MarkRemarkSubItem> items) {
		this.items = items;
	}
	public int getQuestionAnswerStatus() {
		return questionAnswerStatus;
	}
	public void setQuestionAnswerStatus(int questionAnswerStatus) {
		this.questionAnswerStatus = questionAnswerStatus;
	}
}
