/*
 * Holds one class's marking data for a creative-work task: the class id, its students' score
 * entries, and a selection flag. Jackson fills it from JSON and skips unknown properties.
 */
package com.nd.android.slp.teacher.entity.creativework;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreativeworkMarkInfo {
	/**
	 * Starts false, so a payload without "selected" leaves the class unselected.
	 */
	private boolean selected = false;
	
	private String class_id;
	private List<StudentScoreInfo> answers;
	
	public List<StudentScoreInfo> getAnswers() {
		return answers;
	}
	public void setAnswers(List<StudentScoreInfo> answers) {
		this.answers = answers;
	}
	public String getClass_id() {
		return class_id;
	}
	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
