package com.nd.ele.android.exp.core.player.paper;

import java.io.Serializable;

/**
 * Stand-in (maker's e-learning exam player): how a paper is played: its problem type, the
 * submit button (0 never, 1 always, 2 not for single choices), and the next and wrong-book
 * buttons.
 */
public class ExpCoreConfig implements Serializable {
    private int problemType = 1;
    private int showSubmitAnswerBtn = 1;
    private boolean showNextBtn;
    private boolean showAddWrongSetBtn;

    public int getProblemType() {
        return problemType;
    }

    public int getShowSubmitAnswerBtn() {
        return showSubmitAnswerBtn;
    }

    public boolean isShowNextBtn() {
        return showNextBtn;
    }

    public boolean isShowAddWrongSetBtn() {
        return showAddWrongSetBtn;
    }

    public static class Builder {
        private final ExpCoreConfig config = new ExpCoreConfig();

        public ExpCoreConfig build() {
            return config;
        }
    }
}
