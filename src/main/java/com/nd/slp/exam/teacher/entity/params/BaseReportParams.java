package com.nd.slp.exam.teacher.entity.params;

import java.io.Serializable;

/**
 * What a report page hands to a native screen: the exam (and its id in the report), the student,
 * the course and the title.
 */
public class BaseReportParams implements Serializable {
    private String id;
    private String exam_id;
    private String user_id;
    private String course;
    private String title;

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
}
