package com.nd.slp.faq.network.bean;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Holds only question_id, which stays null until setQuestion_id is called.
 */
public class QuestionIdInfo {
    private String question_id;

    public QuestionIdInfo() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
