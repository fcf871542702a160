/*
 * Loads a paged list of papers to mark for one exam, ten per request, filtered by the exam's type,
 * mark mode, class, keyword and status. The papers are kept in one list shared with the view's
 * adapter. init hands the adapter that list and starts the first load. refresh restarts from
 * offset 0, getData requests the next page from the current offset, and reloadPaperList clears the
 * list and reloads after a filter change. A reply is applied only if the offset and class it was
 * requested with still match the current state, so replies to an earlier filter or page are
 * dropped.
 */
package com.nd.slp.exam.teacher.presenter;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.slp.exam.teacher.biz.ExamDataBiz;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.constant.ELoadDataStatus;
import com.nd.slp.exam.teacher.constant.config.TestTypeConfig;
import com.nd.slp.exam.teacher.entity.ExamInfo;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.net.response.MarkListResponse;
import com.nd.slp.exam.teacher.presenter.viewintf.IPaperMarkView;
import com.nd.slp.exam.teacher.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class PaperMarkPresenter extends BasePresenter<IPaperMarkView> {
    //--------------------------- 数据 ---------------------------//
    private ExamInfo mExamInfo;
    //请求参数
    private int mOffSet = 0;
    /**
     * Total reported by the last accepted reply; a load-more request whose offset equals it is
     * answered with a no-more-data toast.
     */
    private int mTotal;

    // 列表数据
    private List<PaperInfo> mPaperInfoList;

    public PaperMarkPresenter() {
    }

    public void init(ExamInfo examInfo) {
        mExamInfo = examInfo;
        // With no exam the activity is closed, and the list and adapter are not created.
        if (mExamInfo == null) {
            getView().finishActivity();
        } else {
            mPaperInfoList = new ArrayList<>();
            // The adapter gets the same list instance that requestData later clears and fills; the
            // field is assigned only here, so the list is changed in place and never replaced.
            getView().initAdapter(mPaperInfoList, TestTypeConfig.getLoadDataTipResId(mExamInfo));
            firstInitData();
        }
    }

    @Override
    public void refreshData() {
        refresh();
    }

    // 获取列表数据
    private void requestData(final int offSet, final String classId) {

        // 10 is the page size; the same number decides in onSuccess whether more pages may follow.
        SlpTeacherNetBiz.getMarkList(
                mExamInfo.getExamType(),
                mExamInfo.getMarkMode(),
                classId,
                10,
                offSet,
                mExamInfo.getKeyword(),
                mExamInfo.getStatus(),
                new IBizCallback<MarkListResponse, IPaperMarkView>(getViewRef()) {
                    {
                    }

                    @Override
                    public void onSuccess(MarkListResponse response) {
                        if (PaperMarkPresenter.this.getView() == null) {
                            return;
                        }
                        // Example: after pages of 10, 10 and 3 with a total of 23, the offset is
                        // 23, and a further request at offset 23 shows the toast without looking
                        // at the reply or changing the list.
                        if (offSet > 0 && offSet == mTotal) {
                            PaperMarkPresenter.this.getView().showToast(R.string.slp_te_no_more_data);
                            PaperMarkPresenter.this.getView().onLoadData(ELoadDataStatus.status_success, false);
                            return;
                        }
                        //请求的偏移和班级未改变时才更新数据
                        if (PaperMarkPresenter.this.getView() != null && mOffSet == offSet && EmptyUtil.equals(classId, mExamInfo.getClassId())) {
                            // Only a first-page reply replaces the list contents; later pages
                            // append.
                            if (mOffSet == 0) {
                                mPaperInfoList.clear();
                            }
                            if (response != null) {
                                mTotal = response.getTotal();
                            }
                            boolean isLoadMore = false;
                            //设置数据
                            if (response != null && !EmptyUtil.isEmpty(response.getItems())) {
                                int size = response.getItems().size();
                                // The offset advances by the number of items received, so the next
                                // getData asks for the rows after them.
                                mOffSet += size;
                                // A full page of 10 keeps load-more on, while a short page such as
                                // 3 turns it off.
                                isLoadMore = size >= 10;
                                mPaperInfoList.addAll(response.getItems());
                            }
                            if (EmptyUtil.isEmpty(mPaperInfoList)) {
                                PaperMarkPresenter.this.getView().onLoadData(ELoadDataStatus.status_nodata, isLoadMore);
                                // An empty first page shows the empty view and returns before
                                // showSuccessView; an empty list at a later offset still falls
                                // through to showSuccessView.
                                if ((offSet == 0)) {
                                    PaperMarkPresenter.this.showEmptyView(TestTypeConfig
                                            .getLoadDataTipResId(PaperMarkPresenter.this.mExamInfo));
                                    return;
                                }
                            } else {
                                PaperMarkPresenter.this.getView().onLoadData(ELoadDataStatus.status_success, isLoadMore);
                            }
                            PaperMarkPresenter.this.showSuccessView();
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, String errorCode, String msg) {
                        // Code 1001 on the first page skips the base callback's handling; every
                        // other failure goes through it.
                        if (offSet <= 0 && 1001 == responseCode) {
                            //第一页并且网络错误。不显示，提示通用的网络异常即可
                        } else {
                            super.onFailure(responseCode, errorCode, msg);
                        }
                        if (PaperMarkPresenter.this.getView() != null) {
                            PaperMarkPresenter.this.getView().onLoadData(ELoadDataStatus.status_failed, false);
                            // Only a failed first page switches to the failure view; a failed
                            // later page just ends the loading state.
                            if (offSet == 0) {
                                PaperMarkPresenter.this.showFailureView();
                            }
                        }
                    }
                });
    }

    public void refresh() {
        getView().onLoadData(ELoadDataStatus.status_loading, false);
        // The offset is reset before the request so the reply passes the offset match and clears
        // the list.
        mOffSet = 0;
        requestData(mOffSet, mExamInfo.getClassId());
    }

    public void getData() {
        requestData(mOffSet, mExamInfo.getClassId());
    }

    /**
     * 重新加载列表
     */
    public void reloadPaperList() {
        mPaperInfoList.clear();
        // Which path reloads depends on hadRequestSuccess from the base presenter; either way the
        // list is already empty until the new first page arrives.
        if (hadRequestSuccess()) {
            refresh();
        } else {
            firstInitData();
        }
    }

    /**
     * 跳转该被批卷概况页面
     */
    public void toExamOverviewActivity(int position) {
        // The position indexes the same list the adapter shows.
        PaperInfo paperInfo = mPaperInfoList.get(position);
        /*
         * 中考未开始的试卷不可点击进入
         */
        if ("TERMTEST".equals(paperInfo.getTest_type()) && "Unstart".equals(paperInfo.getStatus())) {
            return;
        }
        // The chosen paper is stored in the shared ExamDataBiz instance before the overview
        // activity is started.
        ExamDataBiz.instance().setPaperInfo(paperInfo);
        IntentHelp.toExamOverviewActivity(getView().getViewActivity());
    }

}
