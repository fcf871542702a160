/*
 * A teacher's answer as read from JSON: the question id, title, content, creation time, an
 * acceptance marker, and support and oppose counts. It also offers a display string derived from
 * the time.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.utils.DateUtil;
import java.io.Serializable;
import java.util.Date;

/**
 * 老师的一个回答.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherAnwserInfo implements Serializable {
    private String question_id;
    private String title;
    private String content;
    private Date create_date;
    /**
     * is_accepted is an int, not a boolean, so it keeps whatever number the JSON sends. It is 0
     * when absent.
     */
    private int is_accepted;
    /**
     * support_count and oppose_count are primitives and default to 0.
     */
    private int support_count;
    private int oppose_count;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public int getIs_accepted() {
        return is_accepted;
    }

    public void setIs_accepted(int is_accepted) {
        this.is_accepted = is_accepted;
    }

    public int getSupport_count() {
        return support_count;
    }

    public void setSupport_count(int support_count) {
        this.support_count = support_count;
    }

    public int getOppose_count() {
        return oppose_count;
    }

    public void setOppose_count(int oppose_count) {
        this.oppose_count = oppose_count;
    }

    /**
     * The answer time as "yyyy-MM-dd HH:mm"; null without a time.
     */
    @JsonIgnore
    public String getCreateDateStr() {
        // DateUtil.formatDate receives the time as epoch milliseconds. Without @JsonIgnore,
        // Jackson would treat this getter as a createDateStr property and write it into JSON.
        return create_date == null ? null : DateUtil.formatDate(create_date.getTime(), "yyyy-MM-dd HH:mm");
    }
}
