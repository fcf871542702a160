/*
 * Carries a list of per-student error-question entries for one exam and class name. Unlike the
 * sibling request types, it does not extend the report parameters, so it binds only these three
 * properties. Unknown JSON keys are ignored.
 */
package com.nd.slp.exam.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.slp.exam.teacher.entity.question.ErrorQuestionStudentInfo;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorQuestionStudentsParams implements Serializable{
    /**
     * Null when absent from the JSON; an empty array yields an empty list instead.
     */
    private List<ErrorQuestionStudentInfo> student_error_questions;
    private String exam_id;
    private String class_name;

    public ErrorQuestionStudentsParams() {
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public List<ErrorQuestionStudentInfo> getStudent_error_questions() {
        return student_error_questions;
    }

    public void setStudent_error_questions(List<ErrorQuestionStudentInfo> student_error_questions) {
        this.student_error_questions = student_error_questions;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }
}
