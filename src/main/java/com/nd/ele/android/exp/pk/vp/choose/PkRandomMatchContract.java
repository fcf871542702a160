/*
 * Declares the contract between the random-match page and its presenter: the page shows the user's
 * PK profile and a match history list that grows by appending, and pull-to-refresh calls
 * onRefreshing.
 */
package com.nd.ele.android.exp.pk.vp.choose;

import com.nd.ele.android.exp.data.model.pk.PkRandomUser;
import com.nd.ele.android.exp.data.model.pk.PkUser;

import java.util.List;

/**
 * E-learning PK module, written from its callers: the random-match page and what drives it.
 */
public interface PkRandomMatchContract {
    interface View {
        void setPkUser(PkUser pkUser);

        void addHistoryList(List<PkRandomUser> pkRandomUsers);

        void setLoadingIndicator(boolean active);

        /**
         * The two error forms take either a string resource id or a ready message.
         */
        void showErrorIndicator(int msgId);

        void showErrorIndicator(String msg);
    }

    interface Presenter {
        void start();

        void unSubscribe();

        void onRefreshing();
    }
}
