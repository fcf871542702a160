/*
 * Fetches recommended resources for a single knowledge-point quota read from a Bundle, asking the
 * base presenter for up to a configurable number of items and passing the result to the H5 view.
 * init must run first: it builds a one-entry quota list and puts a null slot into the per-group
 * result list. The success and failure callbacks fill that slot, and the view is rebuilt once no
 * slot is null.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.Bundle;

import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.params.ImproveResourceParams;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IH5ImproveResourceView;
import com.nd.android.slp.teacher.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :针对某个错误知识点 补全前台可配置数量的推荐资源
 */
public class H5ImproveResourcePresenter extends BaseRecommendResourcePresenter<IH5ImproveResourceView> {

    private ImproveResourceParams mParams;
    private List<QuotaInfo> mQuotas = new ArrayList<QuotaInfo>();
    private List<List<RecommendResourceInfo>> mResourcesData = new ArrayList<List<RecommendResourceInfo>>(); // item数据
    private int mResourceLimit;     // 补全资源数量

    public H5ImproveResourcePresenter() {
    }

    public void init(Bundle savedInstanceState) {
        // Requires a Bundle holding "web_param"; if it is missing, mParams is null and the quota
        // setup below throws.
        mParams = (ImproveResourceParams) savedInstanceState.getSerializable("web_param");
        // Falls back to 5 resources when "resource_limit" is absent.
        mResourceLimit = savedInstanceState.getInt("resource_limit", 5);

        QuotaInfo quotaInfo = new QuotaInfo();
        quotaInfo.setCode(mParams.getQuota_code());
        quotaInfo.setRate(mParams.getUts_rate());
        mQuotas.add(quotaInfo);
        // The null entry at index 0 marks group 0 as pending, since
        // improveResourcesExecuteComplete treats any null slot as unfinished.
        mResourcesData.add(0, null);
        firstInitData();
    }

    @Override
    public void refreshData() {
        getView().initComponent(mParams);
        refresh();
    }

    public void refresh() {
        // Only group 0 exists, so the request always uses the sole quota's code.
        getRecommendResourcesBiz(0, mQuotas.get(0).getCode());
    }

    private void getRecommendResourcesBiz(final int groupPosition, String quotaCode) {
        // The loading state is shown before the request, and one of the callbacks later replaces
        // it.
        getView().onEmptyStatusChange(ELoadDataStatus.status_loading);
        getRecommendResources(groupPosition
                , mParams.getUser_id()
                , mParams.getCourse()
                , mParams.getCode()
                , mParams.getUts_status()
                , quotaCode
                , mParams.getExam_id()
                , mResourceLimit);
    }

    public void clickImproveResource(int groupPosition, int childPosition, RecommendResourceInfo resourceInfo) {
        openResourceInfo(resourceInfo);
    }

    /**
     * item的数据是否获取完成
     */
    private boolean improveResourcesExecuteComplete() {
        // Returns false while any group's slot is still null, so the view is updated only after
        // every request has answered.
        for (List<RecommendResourceInfo> resourceInfos : mResourcesData) {
            if (resourceInfos == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    void onRecommendResourceGetSuccess(int groupPosition, List<RecommendResourceInfo> list) {
        // The teacher name comes from the first item only, and only when that item carries a
        // teacher id.
        if (list != null && list.size() > 0 && list.get(0).getTeacher_id() != null) {
            getView().showTeacherRecommend(list.get(0).getTeacher_name());
        }
        if (list == null) {
            // A null result is stored as an empty list so the slot counts as complete.
            list = new ArrayList<RecommendResourceInfo>();
        }
        mResourcesData.set(groupPosition, list);

        if (improveResourcesExecuteComplete()) {
            getView().dismissLoading();
            showSuccessView();
            getView().initResource(mParams.getCourse(), mParams.getCode(), mQuotas, mResourcesData);
            if (EmptyUtil.isEmpty(mResourcesData)) {
                getView().onEmptyStatusChange(ELoadDataStatus.status_nodata);
            }
        }
    }

    @Override
    void onRecommendResourceGetFail(int groupPosition, String errorCode, String errorMsg) {
        // A failed group is stored as an empty list rather than null, so completion is still
        // reached and the failed status replaces loading.
        mResourcesData.set(groupPosition, new ArrayList<RecommendResourceInfo>());
        if (improveResourcesExecuteComplete()) {
            getView().dismissLoading();
            showFailureView();
            getView().initResource(mParams.getCourse(), mParams.getCode(), mQuotas, mResourcesData);
            getView().onEmptyStatusChange(ELoadDataStatus.status_failed);
        }
    }
}
