/*
 * View side of the answer result page, driven by PkAnswerResultPresenter; isAddedFragment lets the
 * presenter skip error display once the fragment is detached.
 */
package com.nd.ele.android.exp.pk.vp.result.answer;

import com.nd.ele.android.exp.data.model.pk.PkAnswerResult;

/**
 * E-learning PK module, written from its callers: the page of an answering's result.
 */
public interface PkAnswerResultContract {
    interface View {
        void refreshView(PkAnswerResult pkAnswerResult);

        void showShareBtn();

        void setLoadingIndicator(boolean showLoading);

        void showErrorIndicator(String msg);

        void showToast(String msg);

        boolean isAddedFragment();
    }
}
