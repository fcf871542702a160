package com.nd.slp.exam.teacher.entity.question;

import java.io.Serializable;

public class QuestionIdInfo implements Serializable {
    private String question_id;

    public QuestionIdInfo() {
    }

    public QuestionIdInfo(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

}
