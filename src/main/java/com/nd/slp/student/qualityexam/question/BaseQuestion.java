package com.nd.slp.student.qualityexam.question;

import java.io.Serializable;

public class BaseQuestion implements Serializable {
    private com.nd.slp.student.qualityexam.question.BaseAnswer submitAnswer;
    private String id;
    private boolean mark;
    private boolean lastQuestion;
    private String question_type;

    public com.nd.slp.student.qualityexam.question.BaseAnswer getSubmitAnswer() {
        return submitAnswer;
    }

    public void setSubmitAnswer(com.nd.slp.student.qualityexam.question.BaseAnswer submitAnswer) {
        this.submitAnswer = submitAnswer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public boolean getLastQuestion() {
        return lastQuestion;
    }

    public void setLastQuestion(boolean lastQuestion) {
        this.lastQuestion = lastQuestion;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

}
