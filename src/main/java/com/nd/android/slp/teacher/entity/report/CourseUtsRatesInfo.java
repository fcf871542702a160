/*
 * Holds one course with its rate and a tree of KnowledgeUtsRatesInfo nodes, bound from JSON;
 * unlike most classes here it is not Serializable.
 */
package com.nd.android.slp.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseUtsRatesInfo {
	private String course;
	/**
	 * Defaults to 0 when the JSON omits it.
	 */
	private float uts_rate;
	private List<KnowledgeUtsRatesInfo> children;
	public CourseUtsRatesInfo() {
	}
	public String getCourse() {
		return course;
	}
	public void setCourse(String course) {
		this.course = course;
	}
	public float getUts_rate() {
		return uts_rate;
	}
	public void setUts_rate(float uts_rate) {
		this.uts_rate = uts_rate;
	}
	public List<KnowledgeUtsRatesInfo> getChildren() {
		return children;
	}
	public void setChildren(List<KnowledgeUtsRatesInfo> children) {
		this.children = children;
	}
	
	
}
