/*
 * Groups per-student exam marking records under one class id. Jackson maps the snake_case
 * accessors to "class_id" and "student_exam_datas" and skips unknown properties, and the type
 * implements Serializable.
 */
package com.nd.android.slp.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassStuMarkInfo implements Serializable {
	private String class_id;
	private List<BaseStuMarkInfo> student_exam_datas;
	
	public String getClass_id() {
		return class_id;
	}
	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}
	public List<BaseStuMarkInfo> getStudent_exam_datas() {
		return student_exam_datas;
	}
	public void setStudent_exam_datas(List<BaseStuMarkInfo> student_exam_datas) {
		this.student_exam_datas = student_exam_datas;
	}
}
