/*
 * Groups a teacher's classes for one course: a course string and a list of SimpleClassInfo, bound
 * by Jackson with unknown keys ignored; Java serialization of it needs SimpleClassInfo to be
 * Serializable too.
 */
package com.nd.slp.exam.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 我的班级信息实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherClassInfo implements Serializable{

	private String course;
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
