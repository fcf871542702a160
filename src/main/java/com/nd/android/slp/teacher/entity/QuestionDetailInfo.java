/*
 * Details of one asked question: its id, title and content, plus the asker's numeric id and name,
 * mapped from JSON with unknown keys ignored.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 答疑问题详情.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionDetailInfo implements Serializable {
    /**
     * question_id is a string, while the asker's id below is a long.
     */
    private String question_id;
    private String title;
    private String content;
    /**
     * A primitive long, unlike the string user ids in the other entities, so it reads as 0 when
     * the JSON omits it.
     */
    private long ask_user_id;
    private String ask_user_name;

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

    public long getAsk_user_id() {
        return ask_user_id;
    }

    public void setAsk_user_id(long ask_user_id) {
        this.ask_user_id = ask_user_id;
    }

    public String getAsk_user_name() {
        return ask_user_name;
    }

    public void setAsk_user_name(String ask_user_name) {
        this.ask_user_name = ask_user_name;
    }
}
