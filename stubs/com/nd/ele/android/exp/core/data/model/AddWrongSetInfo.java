package com.nd.ele.android.exp.core.data.model;

import java.io.Serializable;

/**
 * Stand-in (maker's e-learning exam player): a question to add to the wrong-question book.
 */
public class AddWrongSetInfo implements Serializable {
    private final String questionId;

    public AddWrongSetInfo(String questionId) {
        this.questionId = questionId;
    }
}
