package com.nd.ele.android.exp.data.model.wq;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in (maker's e-learning wrong-question book): the wrong reasons chosen for a question
 * (id: the question's, wrongQuestionId: its entry in the book).
 */
public class WqReasonProperty implements Serializable {
    private final String id;
    private final String wrongQuestionId;
    private final List<UserTag> wrongReasons;

    public WqReasonProperty(String id, String wrongQuestionId, List<UserTag> wrongReasons) {
        this.id = id;
        this.wrongQuestionId = wrongQuestionId;
        this.wrongReasons = wrongReasons;
    }

    public String getId() {
        return id;
    }

    public String getWrongQuestionId() {
        return wrongQuestionId;
    }

    public List<UserTag> getWrongReasons() {
        return wrongReasons;
    }
}
