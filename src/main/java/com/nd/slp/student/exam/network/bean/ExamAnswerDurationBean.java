/*
 * Carries one answer-duration value for an exam submission; it defaults to 0 when never set.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

/**
 * 考试-提交答案-答题时长
 */
public class ExamAnswerDurationBean implements Serializable
{
    /* 答题时长*/
    private long answer_duration;

    public long getAnswer_duration() {
        return answer_duration;
    }

    /**
     * Takes any long value without a range check, so zero or negative values are stored as given.
     */
    public void setAnswer_duration(long answer_duration) {
        this.answer_duration = answer_duration;
    }
}
