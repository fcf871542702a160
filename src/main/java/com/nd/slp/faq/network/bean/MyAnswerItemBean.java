/*
 * Carries one of the user's answers together with its question's id, asker, title and course, as
 * plain fields with snake_case getters and setters; nothing is validated or derived.
 */
package com.nd.slp.faq.network.bean;

import java.io.Serializable;

/**
 * One of the user's own answers, with its question.
 */
public class MyAnswerItemBean implements Serializable {
    /**
     * Nulls are stored as given, and every String field starts null.
     */
    private String question_id;
    private String ask_user_id;
    private String title;
    private String content;
    private String course;
    /**
     * Kept as text; no date format is parsed here.
     */
    private String create_date;
    /**
     * An int flag rather than a boolean, like AnswerBean's is_accepted; it starts at 0.
     */
    private int is_accepted;
    /**
     * Vote counts start at 0 and are stored as given, negatives included.
     */
    private int support_count;
    private int oppose_count;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getAsk_user_id() {
        return ask_user_id;
    }

    public void setAsk_user_id(String ask_user_id) {
        this.ask_user_id = ask_user_id;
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

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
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
}
