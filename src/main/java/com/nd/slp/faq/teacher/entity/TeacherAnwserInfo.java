/*
 * Maps one answer from JSON, unknown fields ignored, and adds one derived getter that turns the
 * answer's Date into display text through DateUtil.
 */
package com.nd.slp.faq.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.slp.faq.teacher.utils.DateUtil;

import java.util.Date;

/**
 * One of the teacher's own answers, with its question.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherAnwserInfo {
    private String question_id;
    private String title;
    private String content;
    /**
     * An int flag rather than a boolean; it stays 0 when the field is absent.
     */
    private int is_accepted;
    /**
     * Support and oppose counts are plain ints, 0 when absent; nothing here keeps them consistent
     * with each other.
     */
    private int support_count;
    private int oppose_count;
    private Date create_date;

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

    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    /** The answer's time as "yyyy-MM-dd HH:mm", null when it has none. */
    public String getCreateDateStr() {
        // Formats in the device's default locale and time zone through DateUtil, so the same
        // answer can show different clock times on devices set to different zones.
        return create_date == null ? null : DateUtil.formatDate(create_date.getTime(), "yyyy-MM-dd HH:mm");
    }
}
