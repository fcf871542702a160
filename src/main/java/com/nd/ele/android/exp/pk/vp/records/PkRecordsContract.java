/*
 * Splits the records page into a passive View and a Presenter. The View only displays the loading,
 * refresh, error, empty, list and person states. The Presenter loads the newest page, further
 * pages and the user's data, and opens a record's detail.
 */
package com.nd.ele.android.exp.pk.vp.records;

import android.content.Context;

import com.nd.ele.android.exp.data.model.pk.PkRecord;
import com.nd.ele.android.exp.data.model.pk.PkUser;

import java.util.List;

/**
 * E-learning PK module, written from its callers: the match records page and what drives it.
 */
public interface PkRecordsContract {
    interface View {
        void setLoadingIndicator(boolean showLoading);

        void setRefreshing(boolean refreshing);

        void showErrorIndicator(String msg);

        void setEmptyViewVisible(boolean visible);

        void showNewestPkRecords(List<PkRecord> records);

        void showMorePkRecords(List<PkRecord> records);

        int getItemCount();

        void setRecyclerViewBottomState(int state);

        void showPersonInfo(PkUser pkUser);
    }

    interface Presenter {
        void start();

        void unSubscribe();

        void loadNewestData();

        void loadMoreData();

        void loadUserData();

        /**
         * Receives the Context along with the clicked row's ClickedItemInfo.
         */
        void viewPkItemDetail(Context context, ClickedItemInfo info);
    }
}
