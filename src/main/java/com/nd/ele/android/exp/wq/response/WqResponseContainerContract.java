/*
 * Pairs the answering screen's view and presenter: the presenter loads and submits, while the view
 * shows the paper player, a loading state and errors given either as a string resource id or as
 * text.
 */
package com.nd.ele.android.exp.wq.response;

import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;

/**
 * E-learning wrong-question book, written from its callers: the answering screen and what drives
 * it.
 */
public interface WqResponseContainerContract {
    interface View {
        void showPaperPlayerFragment(ExpCoreConfig expCoreConfig);

        boolean isAddedFragment();

        void setLoadingIndicator(boolean active);

        void showErrorIndicator(int msgId);

        void showErrorIndicator(String msg);
    }

    interface Presenter {
        void start();

        void unSubscribe();
    }
}
