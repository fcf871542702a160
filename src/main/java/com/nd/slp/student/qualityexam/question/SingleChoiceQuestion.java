package com.nd.slp.student.qualityexam.question;

import java.io.Serializable;
import java.util.List;

public class SingleChoiceQuestion implements Serializable {
    private String body;
    private String id;
    private List<String> options;
    private com.nd.slp.student.qualityexam.question.SingleChoiceAnswer submitAnswer;
    private boolean lastQuestion;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public com.nd.slp.student.qualityexam.question.SingleChoiceAnswer getSubmitAnswer() {
        return submitAnswer;
    }

    public void setSubmitAnswer(com.nd.slp.student.qualityexam.question.SingleChoiceAnswer submitAnswer) {
        this.submitAnswer = submitAnswer;
    }

    public boolean isLastQuestion() {
        return lastQuestion;
    }

    public void setLastQuestion(boolean lastQuestion) {
        this.lastQuestion = lastQuestion;
    }

}
