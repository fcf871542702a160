/*
 * Holds a scoring standard within a paper, bound from JSON with unknown keys ignored. It carries
 * the paper id, a standard code, the full score and per-item standards.
 */
package com.nd.slp.exam.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 评分标准
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreStandardInfo implements Serializable {
	/** 试卷id */
	private String paper_id;
	/** 题目编号 */
	private String standard_code;
	/** 总分 */
	private String max_score;
	/** 小题评分标准 */
	private List<ScoreStandardItemInfo> mark_items;

	/**
	 * The full score is kept as a String. Callers that need a number must parse it and handle a
	 * null or non-numeric value themselves.
	 */
	public String getMax_score() {
		return max_score;
	}

	public void setMax_score(String max_score) {
		this.max_score = max_score;
	}

	public String getStandard_code() {
		return standard_code;
	}

	public void setStandard_code(String standard_code) {
		this.standard_code = standard_code;
	}

	public String getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}

	/**
	 * Returns the stored per-item list, which is null when mark_items is absent.
	 */
	public List<ScoreStandardItemInfo> getMark_items() {
		return mark_items;
	}

	public void setMark_items(List<ScoreStandardItemInfo> mark_items) {
		this.mark_items = mark_items;
	}

}
