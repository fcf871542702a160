/*
 * Mutable bean for the score awarded under one scoring standard, located by standard code and
 * index; MarkRemarkItem keeps a list of these.
 */
package com.nd.android.slp.teacher.widget.score.bean;

public class MarkRemarkSubItem {
	private String standardCode; // 打分标准编码
	private int markIndex; // 所在的索引号
	/**
	 * Reads as 0.0f until set.
	 */
	private float markScore; // 获得的分数
	
	public String getStandardCode() {
		return standardCode;
	}
	public void setStandardCode(String standardCode) {
		this.standardCode = standardCode;
	}
	public int getMarkIndex() {
		return markIndex;
	}
	public void setMarkIndex(int markIndex) {
		this.markIndex = markIndex;
	}
	public float getMarkScore() {
		return markScore;
	}
	public void setMarkScore(float markScore) {
		this.markScore = markScore;
	}
}
