/*
 * A student's reservation of a time slot: who booked it, the date and weekday, start and end
 * times, a status, the stated reason and any attachments. The slot fields match
 * CancelStuSubscribeParam by name and type, so a cancel request can be built directly from a
 * record. It extends BaseObservable so it can serve as a data-binding variable in a layout, while
 * Jackson still binds its snake_case fields and skips unknown keys.
 */
package com.nd.android.slp.teacher.entity.subscribe;

import android.databinding.BaseObservable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.AttachInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One student's reservation of a master's time slot; expand is whether its reason is unfolded in
 * the record list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MasterSubscribeBody extends BaseObservable implements Serializable {
    private String student_id;
    private String student_real_name;
    private String subscribe_date;
    /**
     * A primitive int, so it reads as 0 when the key is missing.
     */
    private int week_day;
    private String start_time;
    private String end_time;
    /**
     * Stays a raw string; this class does not check its allowed values.
     */
    private String status;
    private String subscribe_reason;
    private List<AttachInfo> attachments;
    @JsonIgnore
    private boolean expand;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_real_name() {
        return student_real_name;
    }

    public void setStudent_real_name(String student_real_name) {
        this.student_real_name = student_real_name;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubscribe_reason() {
        return subscribe_reason;
    }

    public void setSubscribe_reason(String subscribe_reason) {
        this.subscribe_reason = subscribe_reason;
    }

    public List<AttachInfo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachInfo> attachments) {
        this.attachments = attachments;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
