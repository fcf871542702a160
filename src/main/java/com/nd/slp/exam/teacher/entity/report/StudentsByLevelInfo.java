/*
 * Carries an exam's context for a class, namely class id, exam id, test type, course, exam name
 * and a status string, all plain strings read from JSON.
 */
package com.nd.slp.exam.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentsByLevelInfo implements Serializable {
    /**
     * All six fields default to null, and Jackson leaves a field null when its key is missing.
     */
    private String class_id;
    private String exam_id;
    /**
     * test_type and uts_status are kept as raw strings; nothing here limits them to known values.
     */
    private String test_type;
    private String course;
    private String exam_name;
    private String uts_status;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getTest_type() {
        return test_type;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getUts_status() {
        return uts_status;
    }

    public void setUts_status(String uts_status) {
        this.uts_status = uts_status;
    }

}
