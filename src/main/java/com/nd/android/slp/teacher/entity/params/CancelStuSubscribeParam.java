/*
 * Body for cancelling one student's reservation, naming the slot by student, date, weekday, and
 * start and end times. Its five fields have the same names and types as the matching fields of
 * MasterSubscribeBody, so a cancel request can be filled straight from a reservation record.
 */
package com.nd.android.slp.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 取消学生预约的参数.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelStuSubscribeParam implements Serializable {
    private String student_id;
    private String subscribe_date;
    /**
     * A primitive int, so a week_day missing from the JSON reads as 0 rather than null.
     */
    private int week_day;
    private String start_time;
    private String end_time;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getSubscribe_date() {
        return subscribe_date;
    }

    public void setSubscribe_date(String subscribe_date) {
        this.subscribe_date = subscribe_date;
    }

    public int getWeek_day() {
        return week_day;
    }

    public void setWeek_day(int week_day) {
        this.week_day = week_day;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
