/*
 * Loads a teacher's answers page by page, ten items at a time, filtered by a keyword and an accept
 * value, and tracks how many items are loaded and the server's total. requestData stores the query
 * in fields, so refreshData repeats the last request. On success the callback drops replies to an
 * older search and stops once the offset reaches the total. When the total changed between pages,
 * it shifts the offset by the difference and requests again. Example: with 20 loaded and a total
 * that was 25 but is now 27, the offset becomes 22 and that page is fetched.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.net.response.TeacherAnswersListResponse;
import com.nd.android.slp.teacher.presenter.viewintf.ITeacherAnswersView;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.android.slp.teacher.net.IBizCallback;

public class TeacherAnswersPresenter extends BasePresenter<ITeacherAnswersView> {
    private String mKeyword = "";
    private int mAccept = 2;
    /**
     * Number of items loaded so far, used as the offset of the next page and advanced by each
     * page's item count.
     */
    private int mOffSet = 0;
    /**
     * Last total reported by the server; 0 until the first successful reply.
     */
    private int mTotal = 0;

    public TeacherAnswersPresenter() {
    }

    @Override
    public void refreshData() {
        requestData(mKeyword, mOffSet, mAccept);
    }

    public void requestData(String keyword, final int offset, int accept) {
        mOffSet = offset;
        mKeyword = keyword;
        mAccept = accept;
        SlpTeacherNetBiz.getTeacherAnswers(mKeyword, mOffSet, 10, mAccept, "", "",
                new IBizCallback<TeacherAnswersListResponse>(getViewRef()) {
                    {
                    }

                    @Override
                    public void onSuccess(TeacherAnswersListResponse result) {
                        // An offset equal to the known total means every item is already loaded,
                        // so the reply is ignored and the user is told there is no more data.
                        if (offset != 0 && offset == mTotal) {
                            getView().showToast(R.string.slp_no_more_data);
                            getView().loadOver();
                        } else if (offset == 0 && keyword != null && !keyword.equals(mKeyword)) {
                            // 针对搜索的变化直接丢弃前一次的请求的反馈
                            return;
                        } else {
                            getView().loadOver();
                            if (null != result) {
                                // Total drift is checked only for later pages when both totals are
                                // non-zero; the first page just records the total.
                                if (offset != 0 && result.getTotal() != 0 && mTotal != 0) {
                                    int dif = result.getTotal() - mTotal;
                                    mTotal = result.getTotal();
                                    if (dif != 0) {
                                        // 如果total变化，offset前移（dif），重新调用接口刷新界面
                                        mOffSet = offset + dif;
                                        refreshData();
                                        return;
                                    }
                                }

                                if (null != result.getItems()) {
                                    if(offset == 0) {
                                        // 清空已有数据
                                        getView().clearData();
                                    }
                                    getView().updateData(result.getItems());
                                    mOffSet += result.getItems().size();
                                }
                                mTotal = result.getTotal();
                                // The offset stays zero only when a first page brought no items,
                                // so the empty view is shown instead of the list.
                                if (mOffSet == 0) {
                                    showEmptyView();
                                    return;
                                }
                            }
                            showSuccessView();
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        // 首页请求的1001错误不做默认提示
                        if (offset > 0 || 1001 != httpCode) {
                            super.onFailure(httpCode, errorCode, errorMsg);
                        }

                        // Called on every failure so the view ends its loading state even when no
                        // error view follows.
                        getView().loadOver();

                        // 无本地数据时,显示错误界面
                        if (offset == 0) {
                            showFailureView();
                        }
                    }
                });
    }
}
