/*
 * One answer in a question-and-answer thread: who answered, the text, when it was created, any
 * attachments, support and oppose counts, and is_supported and is_opposed values. Jackson binds
 * each field by its snake_case key and ignores the rest. The counts and flags are all primitive
 * ints, so a missing key reads as 0 rather than null.
 */
package com.nd.android.slp.teacher.entity.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.AttachInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 答疑的一个回答.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerDetailInfo implements Serializable {
    private String answer_id;
    /**
     * Held as a long while answer_id is a String, so code that compares the two kinds of id must
     * convert one of them.
     */
    private long answer_user_id;
    private String answer_user_name;
    private String content;
    /**
     * Kept as raw text; any parsing into a date happens outside this class.
     */
    private String create_date;
    private List<AttachInfo> attachments;
    private int support_count;
    private int oppose_count;
    /**
     * These two are ints, not booleans, and their getters return the stored number with no mapping
     * to true or false.
     */
    private int is_supported;
    private int is_opposed;

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public long getAnswer_user_id() {
        return answer_user_id;
    }

    public void setAnswer_user_id(long answer_user_id) {
        this.answer_user_id = answer_user_id;
    }

    public String getAnswer_user_name() {
        return answer_user_name;
    }

    public void setAnswer_user_name(String answer_user_name) {
        this.answer_user_name = answer_user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public List<AttachInfo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachInfo> attachments) {
        this.attachments = attachments;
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

    public int getIs_supported() {
        return is_supported;
    }

    public void setIs_supported(int is_supported) {
        this.is_supported = is_supported;
    }

    public int getIs_opposed() {
        return is_opposed;
    }

    public void setIs_opposed(int is_opposed) {
        this.is_opposed = is_opposed;
    }
}
