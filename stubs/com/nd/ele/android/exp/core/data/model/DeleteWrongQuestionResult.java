package com.nd.ele.android.exp.core.data.model;

/**
 * Stand-in (maker's e-learning exam player): whether a question left the wrong-question book.
 */
public class DeleteWrongQuestionResult {
    private final String questionId;
    private final boolean success;

    public DeleteWrongQuestionResult(String questionId, boolean success) {
        this.questionId = questionId;
        this.success = success;
    }

    public String getQuestionId() {
        return questionId;
    }

    public boolean isSuccess() {
        return success;
    }
}
