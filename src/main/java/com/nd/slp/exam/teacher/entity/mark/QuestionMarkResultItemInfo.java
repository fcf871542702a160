/*
 * Holds the status and score for one sub-question of a marking result, as listed under the
 * parent's subs; unknown JSON keys are ignored.
 */
package com.nd.slp.exam.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionMarkResultItemInfo {
    /**
     * Both fields are primitives and default to 0 when they are not set.
     */
    private int question_answer_status;
    private float score;

    public QuestionMarkResultItemInfo() {
    }

    public int getQuestion_answer_status() {
        return question_answer_status;
    }

    public void setQuestion_answer_status(int question_answer_status) {
        this.question_answer_status = question_answer_status;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
