/*
 * Wraps a single question_id string behind a no-argument constructor, getter and setter.
 */
package com.nd.slp.faq.network.bean;

public class QuestionIdInfo {
    private String question_id;

    public QuestionIdInfo() {
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
