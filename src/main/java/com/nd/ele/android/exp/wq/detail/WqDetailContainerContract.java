/*
 * View side of the wrong-question detail pager, driven by WqDetailContainerPresenter. The card
 * view and the current page follow one index, and showDetailFragment receives the whole list after
 * each further page loads.
 */
package com.nd.ele.android.exp.wq.detail;

import com.nd.ele.android.exp.data.model.wq.WrongQuestion;

import java.util.List;

/**
 * E-learning wrong-question book, written from its callers: the pager of wrong-question details.
 */
public interface WqDetailContainerContract {
    interface View {
        void showDetailFragment(List<WrongQuestion> wrongQuestions);

        void setProgressDialogVisible(boolean visible);

        void showAnswerCard();

        void setCardView(int currentIndex);

        void setCurrentPage(int currentPage);

        void setLoadingIndicator(boolean active);

        void showErrorIndicator(String msg);
    }
}
