/*
 * Shared base for report-page parameters: seven String fields with plain getters and setters.
 * Jackson maps each pair to the JSON key of the same snake_case name, so getExam_id reads and
 * writes exam_id. Unknown keys are ignored rather than failing the read, and any field missing
 * from the JSON stays null.
 */
package com.nd.android.slp.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 报告页参数基类.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseReportParams implements Serializable {
    /**
     * All fields are Strings with no checks, so an empty or null value is passed on unchanged.
     */
    private String id;
    private String exam_id;
    private String user_id;
    private String class_id;
    private String course;
    private String title;
    private String test_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTest_type() {
        return test_type;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }
}
