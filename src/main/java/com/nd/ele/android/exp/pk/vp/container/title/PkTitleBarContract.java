/*
 * Declares the contract between the PK answering title bar and its presenter, covering scores and
 * 0 to 100 progress values for the user and the defender.
 */
package com.nd.ele.android.exp.pk.vp.container.title;

import com.nd.ele.android.exp.core.data.model.QuestionMarkInfo;

/**
 * E-learning PK module, written from its callers: the PK answering title bar: scores and pass rates
 * of the user and the defender.
 */
public interface PkTitleBarContract {
    interface View {
        void setChallengeScore(float score);

        void setDefenderScore(float score);

        void setChallengeProgress(int progress);

        void setDefenderProgress(int progress);
    }

    interface Presenter {
        void start();

        void unSubscribe();

        /**
         * Called with each newly marked answer of the user, while the defender's side is updated
         * by question position.
         */
        void updateChallengeScoreAndPassRate(QuestionMarkInfo questionMarkInfo);

        void updateDefenderScoreAndPassRate(int position);
    }
}
