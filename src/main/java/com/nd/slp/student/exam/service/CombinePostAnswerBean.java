package com.nd.slp.student.exam.service;

import java.io.Serializable;

public class CombinePostAnswerBean implements Serializable {
    private com.nd.slp.student.exam.network.bean.ExamAnswerBean answerBean;
    private String examId;
    private String examSessionId;
    private int questionBean;

    public com.nd.slp.student.exam.network.bean.ExamAnswerBean getAnswerBean() {
        return answerBean;
    }

    public void setAnswerBean(com.nd.slp.student.exam.network.bean.ExamAnswerBean answerBean) {
        this.answerBean = answerBean;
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

    public int getQuestionBean() {
        return questionBean;
    }

    public void setQuestionBean(int questionBean) {
        this.questionBean = questionBean;
    }

}
