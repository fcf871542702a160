/*
 * Serializable record of one exam entry. It holds ids for the exam, its exam session and its
 * report session, plus title, course, test type, status, start and end dates, score, ability
 * level, a bean value and a disabled flag. Every value except the flag is a String, so dates and
 * score reach callers unparsed and any conversion is up to them. The accessors only read and write
 * fields.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class ExamListItemBean implements Serializable {
    private String status;
    private String id;
    private String test_type;
    private String course;
    private String bean;
    private String title;
    private String end_date;
    private String report_session_id;
    private String ability_level;
    private String exam_session_id;
    private String start_date;
    /**
     * Kept as a String, so a missing score is null rather than 0, and arithmetic needs parsing
     * first.
     */
    private String score;
    /**
     * A primitive, so it is false until set.
     */
    private boolean is_disabled;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getReport_session_id() {
        return report_session_id;
    }

    public void setReport_session_id(String report_session_id) {
        this.report_session_id = report_session_id;
    }

    public String getAbility_level() {
        return ability_level;
    }

    public void setAbility_level(String ability_level) {
        this.ability_level = ability_level;
    }

    public String getExam_session_id() {
        return exam_session_id;
    }

    public void setExam_session_id(String exam_session_id) {
        this.exam_session_id = exam_session_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Reads the flag through is_disabled(), not a getIs_disabled form; it pairs with
     * setIs_disabled below.
     */
    public boolean is_disabled() {
        return is_disabled;
    }

    public void setIs_disabled(boolean is_disabled) {
        this.is_disabled = is_disabled;
    }

}
