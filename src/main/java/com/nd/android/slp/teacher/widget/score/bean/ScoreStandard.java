/*
 * Serializable bean for one scoring standard. The constructor fills in its standard code, a paper
 * id and its list of ScoreStandardItem entries, and setters can change each of them later.
 */
package com.nd.android.slp.teacher.widget.score.bean;

import java.io.Serializable;
import java.util.List;

public class ScoreStandard implements Serializable{
	private String standardCode;
	private String paperId; // 打分的时候回传的参数
	private List<ScoreStandardItem> markItems; // Mark Standard Category
	
	/**
	 * Stores the list reference as given, so later changes to the caller's list show up here. The
	 * class declares no no-argument constructor.
	 */
	public ScoreStandard(String standardCode, String paperId,
			List<ScoreStandardItem> markItems) {
		super();
		this.standardCode = standardCode;
		this.paperId = paperId;
		this.markItems = markItems;
	}
	public String getStandardCode() {
		return standardCode;
	}
	public void setStandardCode(String standardCode) {
		this.standardCode = standardCode;
	}
	public String getPaperId() {
		return paperId;
	}
	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}
	public List<ScoreStandardItem> getMarkItems() {
		return markItems;
	}
	public void setMarkItems(List<ScoreStandardItem> markItems) {
		this.markItems = markItems;
	}
}
