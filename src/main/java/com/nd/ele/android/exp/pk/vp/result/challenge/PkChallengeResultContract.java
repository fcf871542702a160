/*
 * View side of the match result page, driven by PkChallengeResultPresenter, which passes the
 * loaded PkRecord whole to refreshView.
 */
package com.nd.ele.android.exp.pk.vp.result.challenge;

import com.nd.ele.android.exp.data.model.pk.PkRecord;

/**
 * E-learning PK module, written from its callers: the page of a match's result.
 */
public interface PkChallengeResultContract {
    interface View {
        void refreshView(PkRecord pkRecord);

        void showShareBtn();

        void setLoadingIndicator(boolean showLoading);

        void showErrorIndicator(String msg);

        void showToast(String msg);

        boolean isAddedFragment();
    }
}
