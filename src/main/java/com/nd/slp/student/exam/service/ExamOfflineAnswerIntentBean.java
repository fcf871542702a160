/*
 * Immutable Serializable request naming an exam, an exam session and optionally a question, built
 * once through the constructor.
 */
package com.nd.slp.student.exam.service;

import java.io.Serializable;

/**
 * What the upload service is asked to send: the answers of an exam session, or of one question
 * (questionId null = every answer kept for the session).
 */
public class ExamOfflineAnswerIntentBean implements Serializable {
    /**
     * Final and set only in the constructor, so every holder of the bean reads the same values.
     * The constructor checks none of its arguments.
     */
    private final String examId;
    private final String examSessionId;
    private final String questionId;

    public ExamOfflineAnswerIntentBean(String examId, String examSessionId, String questionId) {
        this.examId = examId;
        this.examSessionId = examSessionId;
        this.questionId = questionId;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamSessionId() {
        return examSessionId;
    }

    public String getQuestionId() {
        return questionId;
    }
}
