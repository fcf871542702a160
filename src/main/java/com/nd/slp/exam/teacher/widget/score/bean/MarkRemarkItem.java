/*
 * Holds one question's marking result: the question code, a total score, per-standard marks in
 * items, and an answer status. Only getters and setters; nothing is validated or derived.
 */
package com.nd.slp.exam.teacher.widget.score.bean;

import java.util.List;

public class MarkRemarkItem {
    /**
     * Allowed values for questionAnswerStatus. A new instance holds 0, the same as
     * ANSWER_STATUS_UNDO, until the setter runs.
     */
    public static final int ANSWER_STATUS_CORRECT=5;
    public static final int ANSWER_STATUS_WRONG=7;
    public static final int ANSWER_STATUS_UNDO=0;


    private String sqCode;
    private float score;
    private List<MarkRemarkSubItem> items;
    private int questionAnswerStatus;

    public MarkRemarkItem() {
    }

    /**
     * 题目作答状态
     */
    public int getQuestionAnswerStatus() {
        return questionAnswerStatus;
    }

    public void setQuestionAnswerStatus(int questionAnswerStatus) {
        this.questionAnswerStatus = questionAnswerStatus;
    }

    public String getSqCode() {
        return sqCode;
    }

    public void setSqCode(String sqCode) {
        this.sqCode = sqCode;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public List<MarkRemarkSubItem> getItems() {
        return items;
    }

    public void setItems(List<MarkRemarkSubItem> items) {
        this.items = items;
    }

}
