/*
 * Pairs one course with the classes taught in it, as bound from JSON with unknown keys skipped;
 * TeacherInfo holds a list of these.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class TeacherClassInfo implements Serializable {
	private String course;
	/**
	 * Null, not empty, when the JSON leaves out classes.
	 */
	private List<SimpleClassInfo> classes;
	public TeacherClassInfo() {
	}

	public String getCourse() {
		return course;
	}
	public void setCourse(String course) {
		this.course = course;
	}
	public List<SimpleClassInfo> getClasses() {
		return classes;
	}
	public void setClasses(List<SimpleClassInfo> classes) {
		this.classes = classes;
	}

}
