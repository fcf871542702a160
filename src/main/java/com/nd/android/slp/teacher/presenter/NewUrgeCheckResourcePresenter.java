/*
 * Lets a teacher urge a student to check the resources for one knowledge point. init reads the
 * knowledge params and hands them to the view. refreshData only shows the success view. The view
 * reports the resource list through onChange, which decides once, using mCanUrge, whether urging
 * is possible and then asks the server for the existing urge state. clickUrge posts a new urge,
 * and each outcome updates the one-key urge button through updateOnekeyUrgeBtn.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.Bundle;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.UrgInfo;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.presenter.viewintf.INewUrgeCheckResourceView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;

import java.util.List;

/**
 * 催促查资料界面逻辑
 */

public class NewUrgeCheckResourcePresenter extends BasePresenter<INewUrgeCheckResourceView> {
    private BaseKnowledgeParams mParams;
    /**
     * Once this is true, onChange returns early, so the first incomplete resource list decides the
     * button state. A successful post also sets it to true.
     */
    private boolean mCanUrge;

    public void init(Bundle intent) {
        mParams = (BaseKnowledgeParams) intent.getSerializable("knowledge_resource_param");
        if (mParams == null) {
            getView().finishActivity();
            return;
        }

        getView().initComponent(mParams);

        refreshData();
    }

    public void refreshData() {
        showSuccessView();
    }

    public BaseKnowledgeParams getParams() {
        return mParams;
    }

    //发起催促
    public void clickUrge() {
        postUrgInfo();
    }

    //发起催促
    private void postUrgInfo() {
        getView().showLoading(R.string.slp_post_urge);
        // The arguments are course, the fixed code "2011" as written, knowledge code, user id and
        // edu period, in that order.
        SlpTeacherNetBiz.postUrgInfoByKnowledge(mParams.getCourse(),
                "2011",
                mParams.getCode(),
                mParams.getUser_id(),
                mParams.getEdu_period(),
                new IBizCallback<UrgInfo, INewUrgeCheckResourceView>(getViewRef()) {
                    @Override
                    protected int defaultErrorPrompt(String errorCode) {
                        return R.string.slp_post_urge_fail;
                    }

                    @Override
                    public void onSuccess(UrgInfo result) {
                        if (getView() != null) {
                            getView().dismissLoading();
                            // After a successful post the button is refreshed as urgeable and
                            // completed, and a success toast is shown.
                            mCanUrge = true;
                            updateOnekeyUrgeBtn(true);
                            getView().showToast(R.string.slp_post_urge_success);
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                });
    }

    //获取催促信息
    private void getUrgInfo() {
        getView().showLoading(R.string.slp_get_urge_info);
        SlpTeacherNetBiz.getUrgInfoByKnowledge(mParams.getCode(),
                mParams.getUser_id(),
                mParams.getEdu_period(),
                new IBizCallback<UrgInfo, INewUrgeCheckResourceView>(getViewRef()) {
                    @Override
                    protected int defaultErrorPrompt(String errorCode) {
                        return R.string.slp_get_urge_info_fail;
                    }

                    @Override
                    public void onSuccess(UrgInfo result) {
                        if (getView() != null) {
                            getView().dismissLoading();
                            // mCanUrge was set to true in onChange just before this request, so
                            // only the completion flag comes from the server's has_urges value.
                            updateOnekeyUrgeBtn(result.isHas_urges());
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                });
    }

    //更新一键催促开关显示状态
    private void updateOnekeyUrgeBtn(boolean urgeComplete) {
        // The view receives both the urgeable flag and the completion flag in a single call.
        getView().updateOnekeyUrgeBtn(mCanUrge, urgeComplete);
    }

    public void onChange(List<RecommendResourceInfo> afterChangeDatas) {
        // The early return stops a later resource change from refetching the urge info or turning
        // the button back off.
        if (mCanUrge) {
            return;
        }
        // For example, a list with one valid resource at 60% progress is not complete, so the urge
        // info is fetched. A list where every resource is invalid or at 100% turns the button to
        // not urgeable.
        if (isAllResourcesComplete(afterChangeDatas)) {
            mCanUrge = false;
            getView().dismissLoading();
            updateOnekeyUrgeBtn(false);
        } else {
            mCanUrge = true;
            getUrgInfo();
        }
    }

    protected boolean isAllResourcesComplete(List<RecommendResourceInfo> resourceInfos) {
        // A null or empty list counts as complete, which leaves the button in the not-urgeable
        // state.
        if (EmptyUtil.isEmpty(resourceInfos)) {
            return true;
        }
        for (RecommendResourceInfo resourceInfo : resourceInfos) {
            if (!isComplete(resourceInfo)) {
                return false;
            }
        }
        return true;
    }

    private boolean isComplete(RecommendResourceInfo resourceInfo) {
        // An invalid resource counts as complete whatever its progress. A valid one counts only if
        // its progress, after CommonBiz.roundUpPercent, is 100 or more.
        return !resourceInfo.is_valid() || CommonBiz.roundUpPercent(resourceInfo.getProgress()) >= 100;
    }
}
