/*
 * Pairs a tab name with the sections that tab shows, so each tab can be given to its own
 * AnswerCardAdapter.
 */
package com.nd.ele.android.exp.core.extra.card;

import java.util.List;

/**
 * E-learning exam player, written from its callers: a tab of the answer card (all, done, undone,
 * marked) and its sections.
 */
public class AnswerCardTabInfo {
    private final String tabName;
    private final List<AnswerCardInfo> answerCardInfoList;

    /**
     * Both values are stored as given. The section list is shared with the caller, not copied.
     */
    public AnswerCardTabInfo(String tabName, List<AnswerCardInfo> answerCardInfoList) {
        this.tabName = tabName;
        this.answerCardInfoList = answerCardInfoList;
    }

    public String getTabName() {
        return tabName;
    }

    public List<AnswerCardInfo> getAnswerCardInfoList() {
        return answerCardInfoList;
    }
}
