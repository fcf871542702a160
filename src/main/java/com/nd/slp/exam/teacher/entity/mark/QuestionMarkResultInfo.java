/*
 * Collects the marking result for one question within a session: the question and its version, its
 * overall status and score, per-sub-question results, a remark and the marking user. It binds to
 * JSON through snake_case accessors with unknown keys ignored, and it also carries a completion
 * flag that starts cleared.
 */
package com.nd.slp.exam.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionMarkResultInfo {
    private String session_id;
    private String question_id;
    /**
     * Version, status and score are primitives and read 0 when missing, so a caller cannot
     * distinguish an absent value from an explicit zero.
     */
    private int question_version;
    private int question_answer_status;
    /**
     * Per-sub-question statuses and scores, null when the JSON omits the key and an empty list
     * when it sends an empty array.
     */
    private List<QuestionMarkResultItemInfo> subs;
    private float score;
    private String marking_remark;
    private String marking_user_id;

    /**
     * Starts false and changes only through setMarkCompleted; unlike the other properties, its
     * accessor names give the camelCase JSON key markCompleted.
     */
    private boolean markCompleted = false;

    public QuestionMarkResultInfo() {
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public int getQuestion_version() {
        return question_version;
    }

    public void setQuestion_version(int question_version) {
        this.question_version = question_version;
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

    public String getMarking_remark() {
        return marking_remark;
    }

    public void setMarking_remark(String marking_remark) {
        this.marking_remark = marking_remark;
    }

    public String getMarking_user_id() {
        return marking_user_id;
    }

    public void setMarking_user_id(String marking_user_id) {
        this.marking_user_id = marking_user_id;
    }

    public List<QuestionMarkResultItemInfo> getSubs() {
        return subs;
    }

    public void setSubs(List<QuestionMarkResultItemInfo> subs) {
        this.subs = subs;
    }

    public boolean isMarkCompleted() {
        return markCompleted;
    }

    public void setMarkCompleted(boolean markCompleted) {
        this.markCompleted = markCompleted;
    }
}
