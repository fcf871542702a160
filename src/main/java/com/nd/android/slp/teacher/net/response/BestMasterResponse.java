/*
 * Holds one teacher of the ranking read from JSON: id, name, school, course and two counts, with
 * unknown properties ignored. courseUrl is excluded from JSON, so it has a value only after the
 * client calls its setter.
 */
package com.nd.android.slp.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 最强双师榜的一位名师; courseUrl is the course icon, set on the client.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BestMasterResponse implements Serializable {
    private String teacher_id;
    private String teacher_name;
    private String school_name;
    private String course;
    /**
     * These two use camelCase names, unlike the snake_case fields above; Jackson matches the JSON
     * keys to the property names exactly as written, so each naming style must match the response.
     * A missing count reads as 0.
     */
    private int microCourseCount;
    private int guideStudentCount;
    @JsonIgnore
    private String courseUrl;

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public int getMicroCourseCount() {
        return microCourseCount;
    }

    public void setMicroCourseCount(int microCourseCount) {
        this.microCourseCount = microCourseCount;
    }

    public int getGuideStudentCount() {
        return guideStudentCount;
    }

    public void setGuideStudentCount(int guideStudentCount) {
        this.guideStudentCount = guideStudentCount;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }
}
