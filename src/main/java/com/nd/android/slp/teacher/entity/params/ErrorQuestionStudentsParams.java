/*
 * Bundles the list of students' error-question entries for one exam id and one class name. Unlike
 * its neighbours it has no JsonIgnoreProperties annotation, so how unknown properties are handled
 * when it is deserialized depends on the mapper's own configuration.
 */
package com.nd.android.slp.teacher.entity.params;

import com.nd.android.slp.teacher.entity.question.ErrorQuestionStudentInfo;

import java.io.Serializable;
import java.util.List;

public class ErrorQuestionStudentsParams implements Serializable{
    private String class_name;
	private List<ErrorQuestionStudentInfo> student_error_questions;
	private String exam_id;
    
	public String getClass_name() {
		return class_name;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

	public List<ErrorQuestionStudentInfo> getStudent_error_questions() {
		return student_error_questions;
	}

	public void setStudent_error_questions(
			List<ErrorQuestionStudentInfo> student_error_questions) {
		this.student_error_questions = student_error_questions;
	}

	public String getExam_id() {
		return exam_id;
	}

	public void setExam_id(String exam_id) {
		this.exam_id = exam_id;
	}
	
}
