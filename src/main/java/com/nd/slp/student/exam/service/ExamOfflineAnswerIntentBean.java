package com.nd.slp.student.exam.service;

import java.io.Serializable;

public class ExamOfflineAnswerIntentBean implements Serializable {
    private String questionId;
    private String examId;
    private String examSessionId;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamSessionId() {
        return examSessionId;
    }

    public void setExamSessionId(String examSessionId) {
        this.examSessionId = examSessionId;
    }

}
