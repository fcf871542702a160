/*
 * Loads the teacher's answers in pages, filtered by keyword and an accept value, and sends the
 * items to the view through clearData and updateData rather than through a view model. requestData
 * stores the query in fields, and its callback compares them with the captured parameters to drop
 * stale responses. When the server total changes between pages, it moves the offset and fetches
 * again.
 */
package com.nd.slp.faq.teacher.presenter;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.slp.faq.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.faq.teacher.net.response.TeacherAnswersListResponse;
import com.nd.slp.faq.teacher.presenter.viewintf.ITeacherAnswersView;

/**
 * Paged list of the teacher's answers. The paging rules match FaqListPresenter, with a page size
 * of 10.
 */
public class TeacherAnswersPresenter extends BasePresenter<ITeacherAnswersView> {
    private String mKeyword = "";
    /**
     * The default accept filter, sent unchanged with every request until requestData is given
     * another value.
     */
    private int mAccept = 2;
    private int mOffSet = 0;
    private int mTotal = 0;

    public TeacherAnswersPresenter() {
    }

    @Override
    public void refreshData() {
        requestData(mKeyword,mOffSet,mAccept);
    }

    public void requestData(final String keyword,final int offset,final int accept) {
        mOffSet = offset;
        mKeyword = keyword;
        mAccept = accept;
        SlpTeacherNetBiz.getTeacherAnswers(
                mKeyword,
                mOffSet,
                10,
                mAccept,
                 "",
                "",
                new IBizCallback<TeacherAnswersListResponse, ITeacherAnswersView>(getViewRef()) {
                    {
                    }

                    @Override
                    public void onSuccess(TeacherAnswersListResponse result) {
                        // This end-of-list check runs before the staleness check below, so it also
                        // applies to a response for an older query.
                        if(offset != 0 && offset == mTotal) {
                            getView().showToast(R.string.slp_no_more_data);
                            getView().loadOver();
                            return;
                        }
                        // A stale response for an older keyword or accept value is ignored
                        // without calling loadOver().
                        if((keyword != null && !keyword.equals(mKeyword)) || accept != mAccept) {
                            return;
                        }

                        getView().loadOver();
                        if (result != null) {
                            // For example, with mTotal 20, a new total of 21 and offset 10,
                            // mOffSet becomes 11 and the page is fetched again without being
                            // added.
                            if(offset != 0 && result.getTotal() != 0 && mTotal != 0) {
                                int dif = result.getTotal() - mTotal;
                                mTotal = result.getTotal();
                                if(dif != 0) {
                                    mOffSet = offset + dif;
                                    refreshData();
                                    return;
                                }

                            }
                            if (result.getItems() != null) {
                                if (offset == 0) {
                                    getView().clearData();
                                }
                                getView().updateData(result.getItems());
                                mOffSet = mOffSet + result.getItems().size();
                            }
                            mTotal = result.getTotal();
                            // Empty means nothing has been loaded for this query, judged by
                            // mOffSet rather than by this page's size.
                            if(mOffSet == 0) {
                                showEmptyView();
                                return;
                            }
                        }
                        showSuccessView();
                    }


                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        // 1001: network failure, prompt only when loading more
                        if (offset > 0 || 1001 != httpCode) {
                            super.onFailure(httpCode, errorCode, errorMsg);
                        }
                        getView().loadOver();
                        // Only a failed first page replaces the content with the failure view.
                        if (offset == 0) {
                            showFailureView();
                        }
                    }

                });
    }
}
