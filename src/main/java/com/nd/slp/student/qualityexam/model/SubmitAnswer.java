/*
 * Submission entry pairing a question id with an answer value of any type; the fields keep
 * snake_case names while the accessors use camelCase.
 */
package com.nd.slp.student.qualityexam.model;

import com.nd.sdp.slp.common.KeepRpoInterface;

/**
 * 提交的answers结构
 */

public class SubmitAnswer implements KeepRpoInterface {
    private String question_id;
    /**
     * Typed as Object, so any answer value is accepted and no type check is made.
     */
    private Object answer;

    public SubmitAnswer() {
    }

    public String getQuestionId() {
        return question_id;
    }

    public void setQuestionId(String questionId) {
        this.question_id = questionId;
    }

    public Object getAnswer() {
        return answer;
    }

    public void setAnswer(Object answer) {
        this.answer = answer;
    }
}
