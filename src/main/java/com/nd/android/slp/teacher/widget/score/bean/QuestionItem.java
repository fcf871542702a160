/*
 * Serializable bean describing how one question is marked: its code, its maximum score, and the
 * ScoreStandard entries scored against it.
 */
package com.nd.android.slp.teacher.widget.score.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionItem implements Serializable{
	private String sqCode; // 大题编码
	/**
	 * Kept as a String, unlike the float scores in MarkRemarkItem, so it needs parsing before any
	 * arithmetic.
	 */
	private String maxScore; // 大题总分
	private List<ScoreStandard> items;
	
	public String getMaxScore() {
		return maxScore;
	}
	public void setMaxScore(String maxScore) {
		this.maxScore = maxScore;
	}
	public List<ScoreStandard> getItems() {
		return items;
	}
	public void setItems(List<ScoreStandard> items) {
		this.items = items;
	}
	public String getSqCode() {
		return sqCode;
	}
	public void setSqCode(String sqCode) {
		this.sqCode = sqCode;
	}
}
