/*
 * Immutable, serializable carrier of the values PkAnswerResultPresenter reads: pkId for the
 * result, the share setting and random match, and name for sharing.
 */
package com.nd.ele.android.exp.pk.vp.result.answer;

import java.io.Serializable;

/**
 * E-learning PK module, written from its callers: which PK an answering result is of, its name and
 * whether it was the user's first answering.
 */
public class PkAnswerResultConfig implements Serializable {
    private final String pkId;
    private final String name;
    /**
     * Only String and boolean fields, so default Java serialization covers the whole object.
     */
    private final boolean firstAnswer;

    public PkAnswerResultConfig(String pkId, String name, boolean firstAnswer) {
        this.pkId = pkId;
        this.name = name;
        this.firstAnswer = firstAnswer;
    }

    public String getPkId() {
        return pkId;
    }

    public String getName() {
        return name;
    }

    public boolean isFirstAnswer() {
        return firstAnswer;
    }
}
