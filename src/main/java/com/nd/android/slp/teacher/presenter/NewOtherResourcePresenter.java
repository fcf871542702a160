/*
 * Loads one flat list of other related resources for the knowledge point in the Bundle and drives
 * the view's loading, success, empty and failure states. init reads the params, shares the list
 * with the view and calls the base firstInitData. refreshData always clears the list and
 * refetches, with no validity check and no limit argument. The callback refills the same list in
 * place, then getResouceComplete or getResouceFail update the view. Unlike the other resource
 * presenters, it never notifies the host activity.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.Bundle;

import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.presenter.viewintf.INewOtherResourceView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.slp.sdk.network.IBizCallback;

import java.util.ArrayList;
import java.util.List;

public class NewOtherResourcePresenter extends BaseResourcePresenter<INewOtherResourceView> {
    protected BaseKnowledgeParams mParams;//重要参数

    /**
     * The view holds this same instance from init, so it is only cleared and refilled.
     */
    private List<RecommendResourceInfo> mResourcesData = new ArrayList<>();

    public NewOtherResourcePresenter() {
    }

    public void init(Bundle d){
        mParams = (BaseKnowledgeParams) d.getSerializable("knowledge_resource_param");
        if(mParams == null){
            getView().finishActivity();
            return;
        }

        getView().initResource(mParams.getCode(), mResourcesData);

        firstInitData();
    }

    @Override
    public void refreshData() {
        refresh();
    }


    /**
     * 重新获取其他相关资源
     */
    public void refresh() {
        // Cleared before fetching because onSuccess appends; otherwise a refresh would duplicate
        // results.
        mResourcesData.clear();
        getOtherResource();
    }

    /**
     * 获取其他相关资源
     */
    private void getOtherResource() {
        SlpTeacherNetBiz.getOtherRecommendResources(mParams.getUser_id(), mParams.getCourse(), mParams.getCode(),
                new IBizCallback<List<RecommendResourceInfo>, INewOtherResourceView>(getViewRef()) {
                    {
                    }

                    @Override
                    public void onSuccess(List<RecommendResourceInfo> result) {
                        if (NewOtherResourcePresenter.this.getView() == null) {
                            return;
                        }

                        if (!EmptyUtil.isEmpty(result)) {
                            mResourcesData.addAll(result);
                        }

                        getResouceComplete();
                    }

                    @Override
                    public void onFailure(int stateCode, String errCode, String errMsg) {
                        super.onFailure(stateCode, errCode, errMsg);

                        // On failure the screen moves to the failure view and the failed status
                        // even if the response was empty.
                        getResouceFail();
                    }
                });
    }

    public void clickResource(final int position, final RecommendResourceInfo resourceInfo){
        openResourceInfo(resourceInfo);
    }

    /**
     * The success view is shown and notified first; an empty list then reports no-data and
     * overlays the default empty view.
     */
    public void getResouceComplete(){
        getView().dismissLoading();
        showSuccessView();
        getView().notifyDataChange();
        if(EmptyUtil.isEmpty(mResourcesData)){
            getView().onEmptyStatusChange(ELoadDataStatus.status_nodata);
            showEmptyView();
        }
    }

    public void getResouceFail(){
        getView().dismissLoading();
        showFailureView();
        getView().notifyDataChange();
        getView().onEmptyStatusChange(ELoadDataStatus.status_failed);
    }
}
