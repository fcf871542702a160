/*
 * Loads FAQ questions ten at a time into the list view model and switches the fragment between the
 * list, empty and failure views. The paging state lives in mOffSet, mTotal, mKeyword and mStatus.
 * requestData overwrites that state before each call, and refreshData resends it, so a reload
 * repeats the last request. init has to run first, because it sets the question type that every
 * request passes along. On success the callback compares the server total with the last known
 * total; if it changed, it shifts the offset and reloads instead of appending.
 */
package com.nd.android.slp.teacher.module.faq.presenter;

import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.EFaqQuestionType;
import com.nd.android.slp.teacher.databinding.BaseDatabindingPresenter;
import com.nd.android.slp.teacher.module.faq.fragment.FaqListFragment;
import com.nd.android.slp.teacher.module.faq.vm.FaqListViewModel;
import com.nd.android.slp.teacher.net.response.FaqCenterQuestionListResponse;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;

public class FaqListPresenter extends BaseDatabindingPresenter<FaqListFragment, FaqListViewModel> {

    /**
     * Offset of the next page; after each success it grows by the number of items received, so it
     * matches the loaded count unless a total shift moved it.
     */
    private int mOffSet = 0;
    /**
     * Total last reported by the server; while it is 0, both the end-of-list check and the
     * total-shift correction are skipped.
     */
    private int mTotal = 0;
    private String mKeyword = "";
    /**
     * Status used by refreshData if it runs before any requestData call.
     */
    private String mStatus = "unresolved";

    /**
     * Set only by init; null before that and sent as is.
     */
    private String mQuestionType;

    public FaqListPresenter() {
    }

    @Override
    protected FaqListViewModel createViewModel() {
        return new FaqListViewModel();
    }

    @Override
    public void refreshData() {
        // After a total shift, mOffSet already holds the corrected offset, so this resends that
        // page.
        requestData(mOffSet, mKeyword, mStatus);
    }

    //加载问题列表 warning 可能会导致别处刚刚清空keyword但是异步还没返回时出现奇怪的状态
    public void requestData(final int offset, final String keyword, final String status){
        mOffSet = offset;
        mKeyword = keyword;
        mStatus = status;
        // A null keyword is sent as an empty string, though mKeyword keeps the null; the page size
        // is fixed at 10.
        SlpTeacherNetBiz.getFaqCenterQuestion(mKeyword == null ? "" : mKeyword,null,offset,
                10,
                mQuestionType, status, new IBizCallback<FaqCenterQuestionListResponse>(getViewRef()) {
                    {
                    }

                    @Override
                    public void onSuccess(FaqCenterQuestionListResponse result) {
                        //加载更多去尾无数据则返回并提示
                        if (offset != 0 && offset == mTotal) {
                            // A load-more request whose offset already equals the known total (for
                            // example offset 30 of 30) means everything is loaded, so the response
                            // is dropped.
                            getView().showToast(R.string.slp_no_more_data);
                            getView().loadOver();
                            return;
                        }else if(offset == 0 && keyword != null && !keyword.equals(mKeyword)){//防止搜索时刚开始消息延迟到达导致重新加载
                            // Returns without calling loadOver, so the later response for the
                            // current keyword finishes the load.
                            return;
                        }
                        //若没有数据则提示无数据
                        getView().loadOver();
                        if(result != null){
                            // Example: 20 loaded, mTotal 30, server now says 32, so dif is 2 and
                            // the request repeats at offset 22.
                            if(offset != 0 && result.getTotal() != 0 && mTotal != 0){
                                //FAQ的数据可能因总数变化造成重复,按差值修正偏移后重新加载
                                int dif = result.getTotal() - mTotal;
                                // Updated before the reload so the repeated response sees no
                                // difference and appends normally.
                                mTotal = result.getTotal();
                                if(dif != 0){
                                    mOffSet = offset + dif;
                                    refreshData();
                                    return;
                                }
                            }
                            if (result.getItems() != null) {
                                if(offset == 0){
                                    // The first page replaces the list; later pages append to it.
                                    mViewModel.mQuestions.clear();
                                }
                                mViewModel.mQuestions.addAll(result.getItems());
                                mOffSet += result.getItems().size();
                            }
                            mTotal = result.getTotal();
                            // The status-specific empty messages apply only to the wait_answer
                            // type; any other type gets the generic empty view.
                            if(mViewModel.mQuestions.size() == 0) {
                                if (EFaqQuestionType.wait_answer.toString().equalsIgnoreCase(mQuestionType)) {
                                    if ("waiting".equalsIgnoreCase(status)) {
                                        showEmptyView(R.string.slp_answer_task_no_data_accept);
                                    }else if("resolved".equalsIgnoreCase(status)){
                                        showEmptyView(R.string.slp_answer_task_no_data_resolved);
                                    } else if ("unresolved".equalsIgnoreCase(status)) {
                                        showEmptyView(R.string.slp_answer_task_no_data_unresolved);
                                    } else {
                                        showEmptyView(R.string.slp_answer_task_no_data_all);
                                    }
                                }else {
                                    showEmptyView();
                                }
                                return;
                            }
                        }
                        // Also reached when result is null, which shows whatever the list already
                        // holds.
                        showSuccessView();
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        getView().loadOver();
                        // mOffSet still equals the requested offset here, so only a failed first
                        // page shows the failure view and a failed load-more keeps the list.
                        if(mOffSet == 0) {
                            showFailureView();
                        }
                    }
                });
    }

    public void init(String questionType) {
        this.mQuestionType = questionType;
        firstInitData();
    }


}
