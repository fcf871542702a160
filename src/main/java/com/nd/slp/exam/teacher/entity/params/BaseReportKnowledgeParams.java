/*
 * Bundles a user id, a code and a course as plain strings, filled from JSON with unknown keys
 * skipped and serializable as a whole.
 */
package com.nd.slp.exam.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseReportKnowledgeParams implements Serializable {
    private String user_id;
    /**
     * code is passed along as given; nothing here checks its form.
     */
    private String code;
    private String course;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

}
