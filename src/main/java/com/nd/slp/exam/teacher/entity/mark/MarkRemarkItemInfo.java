/*
 * Describes the marking of one sub-question, identified by its code, with an answer status, the
 * score given and a list of marking sub-items. Unknown JSON keys are ignored, so extra fields from
 * the sender do not break parsing.
 */
package com.nd.slp.exam.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarkRemarkItemInfo implements Serializable{
    /**
     * A numeric status code; as a primitive int it stays 0 when absent, and score behaves the same
     * way.
     */
    private int question_answer_status;
    private String sq_code;
    private float score;
    /**
     * Null, not empty, when the JSON has no items key, so callers that iterate it must check
     * first.
     */
    private List<MarkRemarkSubItemInfo> items;

    public MarkRemarkItemInfo() {
    }

    public String getSq_code() {
        return sq_code;
    }

    public void setSq_code(String sq_code) {
        this.sq_code = sq_code;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getQuestion_answer_status() {
        return question_answer_status;
    }

    public void setQuestion_answer_status(int question_answer_status) {
        this.question_answer_status = question_answer_status;
    }

    public List<MarkRemarkSubItemInfo> getItems() {
        return items;
    }

    public void setItems(List<MarkRemarkSubItemInfo> items) {
        this.items = items;
    }
}
