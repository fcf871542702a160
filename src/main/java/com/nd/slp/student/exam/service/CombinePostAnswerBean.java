/*
 * Bundles one answer with its exam id, exam session id and question into a single Serializable
 * object. All fields are set once in the constructor and only read afterwards; there are no
 * setters.
 */
package com.nd.slp.student.exam.service;

import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionBean;

import java.io.Serializable;

/**
 * One answer waiting to be sent, with the exam, the session and the question it answers (kept in
 * a file until the upload service sends it).
 */
public class CombinePostAnswerBean implements Serializable {
    private String examId;
    private String examSessionId;
    /**
     * Serializing this bean also serializes the answer and the question, so both types must be
     * Serializable.
     */
    private ExamAnswerBean answerBean;
    private ExamQuestionBean questionBean;

    /**
     * No argument is checked; a null is stored as is and comes back from the getter.
     */
    public CombinePostAnswerBean(String examId, String examSessionId, ExamAnswerBean answerBean,
                                 ExamQuestionBean questionBean) {
        this.examId = examId;
        this.examSessionId = examSessionId;
        this.answerBean = answerBean;
        this.questionBean = questionBean;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamSessionId() {
        return examSessionId;
    }

    public ExamAnswerBean getAnswerBean() {
        return answerBean;
    }

    public ExamQuestionBean getQuestionBean() {
        return questionBean;
    }
}
