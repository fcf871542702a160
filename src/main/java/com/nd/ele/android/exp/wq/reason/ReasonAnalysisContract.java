/*
 * View side of the reason analysis page. ReasonAnalysisPresenter feeds it pie slices and a hint
 * holding a formatted percent and a reason, or the empty view when nothing was counted.
 */
package com.nd.ele.android.exp.wq.reason;

import com.nd.ele.android.exp.wq.model.PieData;

import java.util.List;

/**
 * E-learning wrong-question book, written from its callers: the wrong-reason analysis page.
 */
public interface ReasonAnalysisContract {
    interface View {
        void showReasonPieChart(List<PieData> pieDatas);

        void showHint(String percent, String reason);

        void setLoadingIndicator(boolean active);

        void showErrorIndicator(String msg);

        void setEmptyViewVisible(boolean active);

        boolean isAddedFragment();
    }
}
