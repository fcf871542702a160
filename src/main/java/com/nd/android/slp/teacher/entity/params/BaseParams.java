/*
 * Shared page-parameter fields: course, class id, user id and title, all strings. The class can be
 * read from JSON and is Serializable, so it can be passed as a single value.
 */
package com.nd.android.slp.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 页面参数基类.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseParams implements Serializable {
    /**
     * No field is required; each one stays null until its setter runs.
     */
    private String course;
    private String class_id;
    private String user_id;
    private String title;

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
