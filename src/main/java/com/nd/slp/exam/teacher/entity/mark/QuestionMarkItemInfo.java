/*
 * Holds one question's marking outcome as exchanged in JSON: an answer status code, the score and
 * the answer text, with unknown keys ignored.
 */
package com.nd.slp.exam.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionMarkItemInfo implements Serializable {
    /**
     * Status and score are primitives, so a missing key yields 0 rather than null, while answer
     * stays null.
     */
    private int question_answer_status;
    private float score;
    private String answer;

    public QuestionMarkItemInfo() {
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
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
