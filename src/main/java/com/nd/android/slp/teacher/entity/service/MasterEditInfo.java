/*
 * Groups two string lists, knowledges and teach_grade, with an int teach_years. Each setter keeps
 * the list passed in and each getter returns that same list, so an edit through either reference
 * changes this object.
 */
package com.nd.android.slp.teacher.entity.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MasterEditInfo {

	private List<String> knowledges;

	private int teach_years;

	private List<String> teach_grade;
	
	public MasterEditInfo(){
	}

	public int getTeach_years() {
		return teach_years;
	}

	public void setTeach_years(int teach_years) {
		this.teach_years = teach_years;
	}

	public List<String> getKnowledges() {
		return knowledges;
	}

	public void setKnowledges(List<String> knowledges) {
		this.knowledges = knowledges;
	}

	public List<String> getTeach_grade() {
		return teach_grade;
	}

	public void setTeach_grade(List<String> teach_grade) {
		this.teach_grade = teach_grade;
	}

}
