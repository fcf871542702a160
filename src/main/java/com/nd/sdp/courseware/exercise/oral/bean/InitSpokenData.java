/*
 * A plain holder for a question's start-up settings; questionId is null and needEvaluating is
 * false when not set.
 */
package com.nd.sdp.courseware.exercise.oral.bean;

/**
 * 口语题的初始化数据：题目标识，是否要评测
 */
public class InitSpokenData {
    private String questionId;
    private boolean needEvaluating;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public boolean isNeedEvaluating() {
        return needEvaluating;
    }

    public void setNeedEvaluating(boolean needEvaluating) {
        this.needEvaluating = needEvaluating;
    }
}
