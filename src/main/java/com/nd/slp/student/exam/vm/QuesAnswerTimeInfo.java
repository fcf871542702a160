/*
 * Pairs an exam, a question and a session id with a time spent. The ids are fixed at construction
 * and the time is set later.
 */
package com.nd.slp.student.exam.vm;

import java.io.Serializable;

/**
 * The time a student has spent on one question of an exam session.
 */
public class QuesAnswerTimeInfo implements Serializable {
    private String examId;
    private String questionId;
    private String sessionId;
    /**
     * Starts at 0 until setUseTime is called; nothing here fixes its unit.
     */
    private long useTime;

    public QuesAnswerTimeInfo(String examId, String questionId, String sessionId) {
        this.examId = examId;
        this.questionId = questionId;
        this.sessionId = sessionId;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }
}
