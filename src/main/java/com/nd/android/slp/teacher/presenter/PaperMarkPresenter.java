/*
 * Loads a paged list of exam papers to mark and feeds it to the view's adapter. init binds the
 * exam and the shared list, then starts the first load. refresh resets the offset to zero, and
 * getData continues from the current offset. Both go through requestData, which fetches pages of
 * 10 for the exam's current class. The callback drops replies whose offset or class no longer
 * match, clears the list on a first page, appends items, advances mOffSet and reports whether more
 * can load.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.biz.ExamDataBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.constant.config.TestTypeConfig;
import com.nd.android.slp.teacher.entity.ExamInfo;
import com.nd.android.slp.teacher.entity.PaperInfo;
import com.nd.android.slp.teacher.net.response.MarkListResponse;
import com.nd.android.slp.teacher.presenter.viewintf.IPaperMarkView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.android.slp.teacher.net.IBizCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅卷列表Presenter
 */
public class PaperMarkPresenter extends BasePresenter<IPaperMarkView> {

    /**
     * The adapter is given this same list, so it is cleared and filled in place rather than
     * replaced.
     */
    private List<PaperInfo> mPaperInfoList;
    /**
     * Count of items loaded so far; the next page request starts here and refresh sets it back to
     * 0.
     */
    private int mOffSet = 0;
    /**
     * Total item count from the latest non-null response.
     */
    private int mTotal;
    private ExamInfo mExamInfo;

    public void init(ExamInfo examInfo) {
        mExamInfo = examInfo;
        // Without an exam there is nothing to query, so the screen closes before any list or
        // adapter is set up.
        if (mExamInfo == null) {
            getView().finishActivity();
            return;
        }
        mPaperInfoList = new ArrayList<>();
        getView().initAdapter(mPaperInfoList, TestTypeConfig.getLoadDataTipResId(mExamInfo));
        firstInitData();
    }

    @Override
    public void refreshData() {
        refresh();
    }

    private void requestData(final int offSet,final String classId) {
        SlpTeacherNetBiz.getMarkList(mExamInfo.getExamType(),mExamInfo.getMarkMode(),classId,
                10, offSet, mExamInfo.getKeyword(),mExamInfo.getStatus(),mExamInfo.getAssign(),
                new IBizCallback<MarkListResponse>(getViewRef()) {

                    @Override
                    public void onSuccess(MarkListResponse markListResponse) {
                        if (getView() == null) {
                            return;
                        }
                        // Once every item has been loaded, a further page is not added: with 20 of
                        // 20 loaded, a load-more request at offset 20 only shows a no-more-data
                        // toast.
                        if (offSet > 0 && offSet == mTotal) {
                            getView().showToast(R.string.slp_no_more_data);
                            getView().onLoadData(ELoadDataStatus.status_success, false);
                            return;
                        }

                        // 忽略已过期的请求（偏移量或班级已变化）
                        if (getView() == null || mOffSet != offSet || !EmptyUtil.equals(classId, mExamInfo.getClassId())) {
                            return;
                        }
                        if (mOffSet == 0) {
                            mPaperInfoList.clear();
                        }
                        if(markListResponse != null) {
                            mTotal = markListResponse.getTotal();
                        }

                        boolean isCanLoadMore = false;
                        if (markListResponse != null && !EmptyUtil.isEmpty(markListResponse.getItems())) {
                            int size = markListResponse.getItems().size();
                            mOffSet += size;
                            // A full page of 10 means more may follow: offset 0 with 10 items
                            // moves mOffSet to 10 and allows load-more, while 7 items marks the
                            // last page.
                            isCanLoadMore = (size >= 10);
                            mPaperInfoList.addAll(markListResponse.getItems());
                        }
                        if (EmptyUtil.isEmpty(mPaperInfoList)) {
                            //空集合
                            getView().onLoadData(ELoadDataStatus.status_nodata, isCanLoadMore);
                            // An empty first page shows the exam-specific empty view, while an
                            // empty later page still ends in the success view.
                            if (offSet == 0) {
                                showEmptyView(TestTypeConfig.getLoadDataTipResId(mExamInfo));
                                return;
                            }
                        } else {
                            getView().onLoadData(ELoadDataStatus.status_success, isCanLoadMore);
                        }
                        showSuccessView();

                    }

                    @Override
                    public void onFailure(int statusCode, String errorCode, String errorMsg) {
                        //首次加载时 1001 statusCode 不toast提示
                        if (offSet > 0 || 1001 != statusCode) {
                            super.onFailure(statusCode, errorCode, errorMsg);
                        }
                        if (getView() != null) {
                            getView().onLoadData(ELoadDataStatus.status_failed, false);
                            if (offSet == 0) {
                                showFailureView();
                            }
                        }
                    }


        });
    }

    public void refresh() {
        //下拉刷新
        getView().onLoadData(ELoadDataStatus.status_loading, false);
        mOffSet = 0;
        requestData(mOffSet, mExamInfo.getClassId());

    }

    public void getData() {
        //加载更多
        requestData(mOffSet, mExamInfo.getClassId());
    }

    public void reloadPaperList() {
        //切换班级重新加载数据;
        mPaperInfoList.clear();
        // After an earlier successful request a normal refresh is enough; otherwise the first-load
        // path runs again.
        if (hadRequestSuccess()) {
            refresh();
        } else {
            firstInitData();
        }
    }

    public void toExamOverviewActivity(int pos) {
        PaperInfo paperInfo = mPaperInfoList.get(pos);
        // Only papers with at least one submission open the overview, which gets the paper through
        // the ExamDataBiz singleton.
        if (paperInfo.getSubmit_count() > 0) {
            ExamDataBiz.instance().setPaperInfo(paperInfo);
            IntentHelp.toExamOverviewActivity(getView().getViewActivity());
        } else {
            getView().showToast(R.string.slp_zero_submit_count);
        }
    }
}
