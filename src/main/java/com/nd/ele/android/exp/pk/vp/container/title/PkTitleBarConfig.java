/*
 * Holds the fixed inputs of the PK answering title bar: the kind of answering, the defender's
 * profile, the defender's per-question marks and the answering start info. It is Serializable so
 * it can be passed between screens.
 */
package com.nd.ele.android.exp.pk.vp.container.title;

import com.nd.ele.android.exp.core.data.model.PkProgressType;
import com.nd.ele.android.exp.core.data.model.QuestionMarkInfo;
import com.nd.ele.android.exp.core.data.model.StartAnswerInfo;
import com.nd.ele.android.exp.core.data.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * E-learning PK module, written from its callers: what the PK answering title bar shows: the kind
 * of answering, the defender and how he did question by question, and the answering's timing.
 */
public class PkTitleBarConfig implements Serializable {
    private final PkProgressType pkProgressType;
    private final UserInfo defenderUserInfo;
    /**
     * The field is declared as ArrayList, a serializable type, instead of the List interface, so
     * this Serializable object always holds a list that can be serialized.
     */
    private final ArrayList<QuestionMarkInfo> defenderMarks;
    private final StartAnswerInfo startAnswerInfo;

    public PkTitleBarConfig(PkProgressType pkProgressType, UserInfo defenderUserInfo, List<QuestionMarkInfo> defenderMarks,
                            StartAnswerInfo startAnswerInfo) {
        this.pkProgressType = pkProgressType;
        this.defenderUserInfo = defenderUserInfo;
        // A null input becomes an empty list and any other input is copied, so PkTitleBarPresenter
        // never sees null and later changes to the caller's list have no effect here.
        this.defenderMarks = defenderMarks == null ? new ArrayList<QuestionMarkInfo>() : new ArrayList<QuestionMarkInfo>(defenderMarks);
        this.startAnswerInfo = startAnswerInfo;
    }

    public PkProgressType getPkProgressType() {
        return pkProgressType;
    }

    public UserInfo getDefenderUserInfo() {
        return defenderUserInfo;
    }

    /**
     * This returns the internal copy itself, so changes made through it change what this config
     * holds.
     */
    public List<QuestionMarkInfo> getDefenderMarks() {
        return defenderMarks;
    }

    public StartAnswerInfo getStartAnswerInfo() {
        return startAnswerInfo;
    }
}
