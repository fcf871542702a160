/*
 * Jackson bean for one paper assignment. JSON binds through the setters, whose names give the
 * snake_case keys (setIs_end takes is_end), so renaming a setter changes the key it reads. Unknown
 * keys are ignored; absent keys leave objects null and the int and boolean fields at 0 and false.
 */
package com.nd.slp.exam.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PaperInfo implements Serializable {
    private String test_type;
    private String id;
    /**
     * Stays 0 when the key is absent, which reads the same as a real zero.
     */
    private int submit_count;
    private int mark_count;
    private String mark_mode;
    private String class_id;
    private String title;
    private String paper_id;
    private boolean is_disabled;
    /**
     * Jackson reads a number into this Date as epoch milliseconds, or reads an ISO-8601 style
     * string.
     */
    private java.util.Date end_date;
    private String status;
    /**
     * class_ids comes as a JSON array of strings, kept apart from the single class_id.
     */
    private List<String> class_ids;
    private boolean is_end;
    private String course;
    private String report_grade;
    private java.util.Date start_date;
    private boolean top;
    private boolean is_all_reported;

    public String getTest_type() {
        return test_type;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSubmit_count() {
        return submit_count;
    }

    public void setSubmit_count(int submit_count) {
        this.submit_count = submit_count;
    }

    public int getMark_count() {
        return mark_count;
    }

    public void setMark_count(int mark_count) {
        this.mark_count = mark_count;
    }

    public String getMark_mode() {
        return mark_mode;
    }

    public void setMark_mode(String mark_mode) {
        this.mark_mode = mark_mode;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    /**
     * The getter keeps the key's is_ prefix in its name; reading JSON goes through setIs_disabled.
     */
    public boolean is_disabled() {
        return is_disabled;
    }

    public void setIs_disabled(boolean is_disabled) {
        this.is_disabled = is_disabled;
    }

    public java.util.Date getEnd_date() {
        return end_date;
    }

    public void setEnd_date(java.util.Date end_date) {
        this.end_date = end_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the list held, not a copy.
     */
    public List<String> getClass_ids() {
        return class_ids;
    }

    public void setClass_ids(List<String> class_ids) {
        this.class_ids = class_ids;
    }

    public boolean is_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getReport_grade() {
        return report_grade;
    }

    public void setReport_grade(String report_grade) {
        this.report_grade = report_grade;
    }

    public java.util.Date getStart_date() {
        return start_date;
    }

    public void setStart_date(java.util.Date start_date) {
        this.start_date = start_date;
    }

    /**
     * top has no is_ prefix, so its getter and setter follow the usual isTop and setTop pattern.
     */
    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean is_all_reported() {
        return is_all_reported;
    }

    public void setIs_all_reported(boolean is_all_reported) {
        this.is_all_reported = is_all_reported;
    }

}
