/*
 * Carries one search hit as plain fields with getters and setters; being Serializable, every field
 * it gains must be serializable too.
 */
package com.nd.slp.faq.network.bean;

import java.io.Serializable;

/**
 * A question found by the instant search: its id, title and answer count.
 */
public class SearchQuestionItemBean implements Serializable {
    private String question_id;
    private String title;
    /**
     * A primitive int, so a hit that never gets a count set reads 0 answers.
     */
    private int answer_count;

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

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }
}
