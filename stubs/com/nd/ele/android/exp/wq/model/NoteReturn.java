package com.nd.ele.android.exp.wq.model;

import java.io.Serializable;

/**
 * Stand-in (maker's e-learning wrong-question book): a note as the note editor returns it.
 */
public class NoteReturn implements Serializable {
    private final String wrongQuestionId;
    private final String note;

    public NoteReturn(String wrongQuestionId, String note) {
        this.wrongQuestionId = wrongQuestionId;
        this.note = note;
    }

    public String getWrongQuestionId() {
        return wrongQuestionId;
    }

    public String getNote() {
        return note;
    }
}
