/*
 * A course code plus a selected flag, so a course picker can mark the current course.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 可切换的学科.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseInfo implements Serializable {
    private String courseCode;
    /**
     * Jackson names this property selected, from isSelected. It is false until set.
     */
    private boolean selected;

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
