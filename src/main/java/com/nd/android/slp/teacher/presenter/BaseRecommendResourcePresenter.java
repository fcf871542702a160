/*
 * Base class for resource presenters that load recommended resources. getRecommendResources sends
 * the network request and routes the result to the two abstract hooks, passing an index along
 * unchanged. Every callback first checks that the view is still attached, so a response that
 * arrives after the view is gone is dropped. An exam-invalid error closes the activity instead of
 * reaching the failure hook.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IBaseResourceView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;

import java.util.List;

public abstract class BaseRecommendResourcePresenter<T extends IBaseResourceView> extends BaseResourcePresenter<T> {

    public BaseRecommendResourcePresenter() {
    }

    /**
     * The index is not sent to the server; it is handed back to onRecommendResourceGetSuccess or
     * onRecommendResourceGetFail so a subclass can tell which of several requests answered.
     */
    protected void getRecommendResources(final int index, String uid, String course, String knowledgeCode, String utsStatus, String quotaCode, String examId, int resourceLimit){
        SlpTeacherNetBiz.getRecommendResources(uid, course, knowledgeCode, utsStatus, quotaCode, examId,resourceLimit,
                new IBizCallback<List<RecommendResourceInfo>, T>(getViewRef()){
                    {
                    }

                    @Override
                    public void onSuccess(List<RecommendResourceInfo> response) {
                        if(BaseRecommendResourcePresenter.this.getView()!=null) {
                            onRecommendResourceGetSuccess(index, response);
                        }
                    }

                    @Override
                    protected int defaultErrorPrompt(String errorCode) {
                        // Chooses the error message: "FEP/EXAM_INVALID" gets the exam-invalid
                        // string and every other code gets the generic fetch-failed string.
                        return errorCode.equals("FEP/EXAM_INVALID") ? R.string.slp_exam_invalid : R.string.slp_get_data_failed;
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        if(BaseRecommendResourcePresenter.this.getView()!=null){
                            // The inherited failure handling runs first, before this branch
                            // decides whether to close the screen or notify the subclass.
                            super.onFailure(httpCode, errorCode, errorMsg);
                            // For "FEP/EXAM_INVALID" the activity is finished and
                            // onRecommendResourceGetFail is never called, so subclasses do not see
                            // this error.
                            if(errorCode.equals("FEP/EXAM_INVALID")){
                                BaseRecommendResourcePresenter.this.getView().finishActivity();
                            }else {
                                onRecommendResourceGetFail(index, errorCode, errorMsg);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Both hooks are package-private and abstract, so a subclass must sit in this package to
     * implement them.
     */
    abstract void onRecommendResourceGetSuccess(final int index, List<RecommendResourceInfo> response);
    abstract void onRecommendResourceGetFail(final int index, String errorCode, String errorMsg);
}
