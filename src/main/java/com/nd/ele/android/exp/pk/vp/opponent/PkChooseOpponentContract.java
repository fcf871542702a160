/*
 * Declares what the opponent page must do: show loading and errors, show the PK rules, refresh
 * both players' profiles, and show a dialog when a PK cannot be entered.
 */
package com.nd.ele.android.exp.pk.vp.opponent;

import com.nd.ele.android.exp.data.model.pk.PkUser;

/**
 * E-learning PK module, written from its callers: the page that sets the user against an opponent.
 */
public interface PkChooseOpponentContract {
    interface View {
        void setLoadingIndicator(boolean showLoading);

        /**
         * isNeedRefreshing tells the view whether the error should offer a way to reload.
         */
        void showErrorIndicator(String msg, boolean isNeedRefreshing);

        void setPkRule(int remainAnswerTime, String victoryScore, String defeatScore, String drawScore);

        void showToast(String msg);

        /**
         * Lets the presenter check that the fragment is still added before it updates the view.
         */
        boolean isAddedFragment();

        void refreshView(PkUser myUser, PkUser opponentUser);

        void showPkForbidDialog(String pkId, String name);
    }
}
