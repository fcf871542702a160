/*
 * Runs a debounced keyword search over the marking papers of one exam filter and pages the results
 * in steps of 10. init reads the ExamInfo from the intent and hands the shared result list to the
 * view's adapter. requestSearch and refresh reset the offset, then post a search runnable after
 * 500 ms, cancelling any pending one. requestData fetches the page at mOffSet and fills the list
 * in place. getData loads the next page, and toExamOverviewActivity opens a paper that has
 * submissions.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;
import android.os.Handler;

import com.nd.android.slp.teacher.biz.ExamDataBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.ExamInfo;
import com.nd.android.slp.teacher.entity.PaperInfo;
import com.nd.android.slp.teacher.net.response.MarkListResponse;
import com.nd.android.slp.teacher.presenter.viewintf.IPaperSearchView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.android.slp.teacher.widget.toast.ToastManager;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.android.slp.teacher.net.IBizCallback;

import java.util.ArrayList;
import java.util.List;

public class PaperSearchPresenter extends BasePresenter<IPaperSearchView> {
    /**
     * Used only to post and cancel mSearchRunnable, which gives refresh its 500 ms debounce.
     */
    private Handler mHandler = new Handler();
    private ExamInfo mExamInfo;
    /**
     * Total item count reported by the last successful response; compared with mOffSet to detect
     * the end of the results.
     */
    private int mTotal;
    /**
     * Number of items already loaded for the current keyword, sent as the page offset; refresh
     * resets it to 0.
     */
    private int mOffSet;
    private List<PaperInfo> mPaperInfoList;
    private String mCurrentKeyWord = "";
    /**
     * Reads mCurrentKeyWord when it runs, not when it is posted, so the keyword searched is the
     * latest one at the end of the delay.
     */
    private Runnable mSearchRunnable = new Runnable() {
        @Override
        public void run() {
            requestData(mCurrentKeyWord);
        }
    };

    public PaperSearchPresenter() {
    }

    /**
     * The intent must carry an ExamInfo under "exam_type". The same list instance goes to the
     * adapter, so later clear and addAll calls change what the adapter shows.
     */
    public void init(Intent intent) {
        mExamInfo = intent.getParcelableExtra("exam_type");
        mPaperInfoList = new ArrayList<>();
        getView().initAdapter(mPaperInfoList);
        refreshData();
    }

    @Override
    public void refreshData() {
        refresh();
    }

    /**
     * Clears results at once and normalises the keyword: null becomes "" and "  math " becomes
     * "math".
     */
    public void requestSearch(String keyWord) {
        mPaperInfoList.clear();
        mCurrentKeyWord = keyWord;
        mCurrentKeyWord = null == mCurrentKeyWord ? "" : mCurrentKeyWord.trim();
        refresh();
    }

    /**
     * The request sends mCurrentKeyWord. The keyWord argument is kept only so the callback can
     * drop stale results: if "a" was requested and the user has since typed "ab", the response for
     * "a" is ignored.
     */
    public void requestData(final String keyWord) {
        LogUtil.d(TAG, "搜索关键字为：" + keyWord);
        SlpTeacherNetBiz.getMarkList(mExamInfo.getExamType(), mExamInfo.getMarkMode(),
                mExamInfo.getClassId(), 10, mOffSet, mCurrentKeyWord,
                mExamInfo.getStatus(), mExamInfo.getAssign(), new IBizCallback<MarkListResponse>(getViewRef()) {
                    @Override
                    public void onSuccess(MarkListResponse response) {
                        LogUtil.d(TAG, mCurrentKeyWord + ":success");
                        // Once the offset has reached the server total on a later page, this shows
                        // "no more data" and ends loading with hasMore false, without touching the
                        // list.
                        if (mOffSet > 0 && mOffSet == mTotal) {
                            ToastManager.getInstance().showToast(getViewRef().get().getViewActivity(), R.string.slp_no_more_data);
                            getView().onLoadData(ELoadDataStatus.status_success, false);
                            return;
                        }
                        if (getView() == null || !mCurrentKeyWord.equals(keyWord)) {
                            return;
                        }
                        // A first-page response replaces the list instead of appending to it.
                        if (mOffSet == 0) {
                            mPaperInfoList.clear();
                        }
                        if (null != response) {
                            mTotal = response.getTotal();
                        }
                        boolean hasMore = false;
                        if (null != response && !EmptyUtil.isEmpty(response.getItems())) {
                            int length = response.getItems().size();
                            mOffSet += length;
                            // A full page means more may follow: 10 items gives hasMore true and
                            // the offset grows by 10, while 7 items gives false.
                            hasMore = length >= 10;
                            mPaperInfoList.addAll(response.getItems());
                        }
                        // The empty view appears only when nothing at all was loaded; a later page
                        // that adds nothing still reports success.
                        if (EmptyUtil.isEmpty(mPaperInfoList) && 0 == mOffSet) {
                            showEmptyView();
                        } else {
                            getView().onLoadData(ELoadDataStatus.status_success, hasMore);
                            showSuccessView();
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        LogUtil.d(TAG, mCurrentKeyWord + ":error");
                        if (getView() == null) {
                            return;
                        }
                        // A failed first page shows the failure view; a failed later page only
                        // stops load-more.
                        if (0 == mOffSet) {
                            showFailureView();
                        }
                        getView().onLoadData(ELoadDataStatus.status_failed, false);
                    }
                });

    }

    /**
     * The offset is reset before the view check, and any pending search is cancelled first, so
     * three keystrokes within 500 ms each cause one request. An empty keyword shows an empty
     * success state and sends no request.
     */
    public void refresh() {
        mOffSet = 0;
        if (getView() == null) {
            return;
        }
        mHandler.removeCallbacks(mSearchRunnable);
        if (EmptyUtil.isEmpty(mCurrentKeyWord)) {
            getView().onLoadData(ELoadDataStatus.status_success, false);
            showSuccessView();
        } else {
            getView().onLoadData(ELoadDataStatus.status_loading, false);
            mHandler.postDelayed(mSearchRunnable, 500);
        }
    }

    /**
     * Loads the page that starts at the current mOffSet for the current keyword, with no debounce.
     */
    public void getData() {
        requestData(mCurrentKeyWord);
    }

    /**
     * position indexes mPaperInfoList. A paper with submit count above 0 is stored in ExamDataBiz
     * before the overview opens; otherwise only a toast is shown.
     */
    public void toExamOverviewActivity(int position) {
        PaperInfo paperInfo = mPaperInfoList.get(position);
        if (paperInfo.getSubmit_count() > 0) {
            ExamDataBiz.instance().setPaperInfo(paperInfo);
            IntentHelp.toExamOverviewActivity(getView().getViewActivity());
        } else {
            getView().showToast(R.string.slp_zero_submit_count);
        }
    }
}
