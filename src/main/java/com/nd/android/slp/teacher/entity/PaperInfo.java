/*
 * One exam paper as returned in JSON. It holds ids for the record, the paper and its class or
 * classes, text fields for title, course, test type, mark mode and report grade, submission and
 * marking counts, start and end dates, and state flags. It has only accessors, and unknown keys
 * are skipped.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 试卷(考试).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaperInfo implements Serializable {
    /**
     * id and paper_id are separate values, and nothing here links them.
     */
    private String id;
    private String paper_id;
    private String class_id;
    /**
     * class_ids may list several classes while class_id holds one; both are kept exactly as given.
     */
    private List<String> class_ids;
    private String title;
    private String course;
    private String test_type;
    private String mark_mode;
    private String report_grade;
    /**
     * submit_count and mark_count are primitive ints, so absent values read as 0. Nothing here
     * keeps mark_count at or below submit_count.
     */
    private int submit_count;
    private int mark_count;
    /**
     * The dates are java.util.Date, so Jackson's date handling decides how the JSON value is
     * parsed. An absent date stays null.
     */
    private Date start_date;
    private Date end_date;
    /**
     * The flags are primitives and read as false when absent.
     */
    private boolean is_end;
    private boolean is_all_reported;
    private boolean is_assign;
    private boolean top;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public List<String> getClass_ids() {
        return class_ids;
    }

    public void setClass_ids(List<String> class_ids) {
        this.class_ids = class_ids;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getTest_type() {
        return test_type;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }

    public String getMark_mode() {
        return mark_mode;
    }

    public void setMark_mode(String mark_mode) {
        this.mark_mode = mark_mode;
    }

    public String getReport_grade() {
        return report_grade;
    }

    public void setReport_grade(String report_grade) {
        this.report_grade = report_grade;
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

    public Date getStart_date() {
        return start_date;
    }

    public void setStart_date(Date start_date) {
        this.start_date = start_date;
    }

    public Date getEnd_date() {
        return end_date;
    }

    public void setEnd_date(Date end_date) {
        this.end_date = end_date;
    }

    /**
     * The getters for the is_ flags take the field name itself, such as is_end(), not an isIs_end
     * form.
     */
    public boolean is_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public boolean is_all_reported() {
        return is_all_reported;
    }

    public void setIs_all_reported(boolean is_all_reported) {
        this.is_all_reported = is_all_reported;
    }

    public boolean is_assign() {
        return is_assign;
    }

    public void setIs_assign(boolean is_assign) {
        this.is_assign = is_assign;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
