/*
 * Loads improvement-training resources grouped by learning quota. refreshData first fetches quota
 * rate data and takes its first entry as the current unit test, copying that entry's quotas into
 * mQuotas. Unless the quotas are empty or all rounded rates reach 100%, it calls refresh, which
 * builds one recommend URL per quota and sends them all in one batch request. The batch result is
 * a list of lists that is appended to mResourcesData, which the view shares together with mQuotas.
 * clickHistoryRecommend fetches quota data separately and opens a history screen only if some
 * entry has quotas. A host activity implementing IResourceDataChange gets the groups flattened
 * into one list.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.Bundle;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.report.KnowledgeQuotaRateInfo;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;
import com.nd.android.slp.teacher.intf.IResourceDataChange;
import com.nd.android.slp.teacher.net.IBatchListResponseCallback;
import com.nd.android.slp.teacher.net.request.GetRecommendResourcesRequest;
import com.nd.android.slp.teacher.presenter.viewintf.INewImproveResourceView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提高训练
 */
public class NewImproveResourcePresenter extends BaseResourcePresenter<INewImproveResourceView>{

    protected BaseKnowledgeParams mParams;//重要参数

    /**
     * Handed to the view in init; it is refilled in place so the view keeps seeing the current
     * quotas.
     */
    private List<QuotaInfo> mQuotas = new ArrayList<>();
    /**
     * One inner list per item of the batch response. It is also shared with the view and cleared
     * in refresh, never reassigned.
     */
    private List<List<RecommendResourceInfo>> mResourcesData = new ArrayList<>();
    /**
     * Set only by a successful quota fetch in getUnittestQuotas. refresh reads its id, so it needs
     * that fetch to have completed first.
     */
    private KnowledgeQuotaRateInfo mCurRecentlyInfo;

    public NewImproveResourcePresenter() {
    }

    public void init(Bundle d){
        mParams = (BaseKnowledgeParams) d.getSerializable("knowledge_resource_param");
        if(mParams == null){
            getView().finishActivity();
            return;
        }

        getView().initResource(mParams.getCourse(), mParams.getCode(), mQuotas,
                mResourcesData);

        firstInitData();
    }

    @Override
    public void refreshData() {
        if(CommonBiz.isInvalidity(mParams.getValidity())){
            //版本失效
            getResouceComplete();
            getView().showImproveResource(false);
        }else{
            // Quotas come first because both the URL list and the exam id for the resource batch
            // are built from that response.
            getUnittestQuotas();
        }
    }

    /**
     * 获取提高训练的习题
     */
    public void refresh() {
        // Cleared so the batch result replaces earlier groups instead of being appended after
        // them.
        mResourcesData.clear();
        getImproveResourcesBatch(mCurRecentlyInfo);
    }

    /**
     * @param itemPosition 具体位置
     * @param resourceInfo 习题信息
     */
    public void clickImproveResource(final int groupPosition,
                                     final int itemPosition,
                                     final RecommendResourceInfo resourceInfo) {
        openResourceInfo(resourceInfo);
    }

    public void clickHistoryRecommend(){
        // Same validity gate as refreshData: an invalid version never reaches the network and only
        // shows a toast.
        if(CommonBiz.isInvalidity(mParams.getValidity())){
            getView().showToast(R.string.slp_no_history_recommend_resource);
        }else{
            checkHistoryData();
        }
    }

    /**
     * Returns true at the first entry with non-empty quota data. A null list, an empty list, or
     * entries that all lack quotas give false.
     */
    private boolean hasHistory(List<KnowledgeQuotaRateInfo> result){//如果没有历史推荐数据，则给出提示
        if(!EmptyUtil.isEmpty(result)){
            for(KnowledgeQuotaRateInfo knowledgeQuotaRateInfo : result){
                if(!EmptyUtil.isEmpty(knowledgeQuotaRateInfo.getQuota_datas())){//有历史数据
                    return true;
                }
            }
        }
        return false;
    }

    private void historyResult(List<KnowledgeQuotaRateInfo> result){
        if(hasHistory(result)){
            // The raw cast requires the returned list to be an ArrayList at runtime; any other
            // List type would throw ClassCastException here.
            IntentHelp.toHistoryRecommendResActivity(getView().getViewActivity(), mParams, (ArrayList)result);
        }else{
            getView().showToast(R.string.slp_no_history_recommend_resource);
        }
    }

    private void checkHistoryData() {
        // The loading dialog is dismissed in both callbacks, except when the view is already gone.
        getView().showLoading(R.string.slp_get_history_recommend_reources);

        // This is the same request as getUnittestQuotas, but with the boolean argument set to
        // true.
        SlpTeacherNetBiz.getKnowledgeQuotaDatas(
                mParams.getCourse(), mParams.getCode(), mParams.getUser_id(), true,
                new IBizCallback<List<KnowledgeQuotaRateInfo>, INewImproveResourceView>(getViewRef()){
                    {
                    }

                    @Override
                    public void onSuccess(List<KnowledgeQuotaRateInfo> result) {
                        if(NewImproveResourcePresenter.this.getView() == null){
                            return;
                        }

                        NewImproveResourcePresenter.this.getView().dismissLoading();
                        historyResult(result);
                    }

                    @Override
                    public void onFailure(int stateCode, String errCode, String errMsg) {
                        // Base failure handling runs before the null-view check, unlike in
                        // onSuccess.
                        super.onFailure(stateCode, errCode, errMsg);
                        if(NewImproveResourcePresenter.this.getView() == null){
                            return;
                        }
                        NewImproveResourcePresenter.this.getView().dismissLoading();
                    }
                });
    }

    private void getImproveResourcesBatch(KnowledgeQuotaRateInfo curRecentlyInfo) {
        List<String> urls = new ArrayList<>();
        // Builds one request per quota. For example, 3 quotas give 3 URLs, each asking for at most
        // 5 items for its own quota_code, all with the same exam id.
        for (int i = 0, len = mQuotas.size(); i < len; i++) {
            QuotaInfo quotaInfo = mQuotas.get(i);

            GetRecommendResourcesRequest request = new GetRecommendResourcesRequest();
            request.setUser_id(mParams.getUser_id());
            request.setCourse(mParams.getCourse());
            request.setCode(mParams.getCode());
            request.setUts_status(mParams.getUts_status());
            request.setQuota_code(quotaInfo.getCode());
            request.setExam_id(curRecentlyInfo.getId());
            // The education period is read from the cache at call time, so every URL in one batch
            // shares the same value.
            request.setEdu_period(EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
            request.setLimit(5);
            request.setOrigin("local,third,master");

            // Only the URL string is kept; the request objects exist just to build URLs for
            // postBatchGet.
            urls.add(request.getRealUrl());
        }

        // The loading status is reported before posting so the view can reflect the pending batch.
        getView().onEmptyStatusChange(ELoadDataStatus.status_loading);
        SlpTeacherNetBiz.postBatchGet(urls,
                new IBatchListResponseCallback<RecommendResourceInfo, INewImproveResourceView>(getViewRef(), RecommendResourceInfo.class) {
                    {
                    }

                    @Override
                    public void onBatchSuccess(List<List<RecommendResourceInfo>> resultItems) {
                        if(NewImproveResourcePresenter.this.getView() == null){
                            return;
                        }
                        // A null result appends nothing, and getResouceComplete below then shows
                        // the empty state if no groups remain.
                        if(resultItems != null) {
                            //判断是否显示开班老师推荐

                            boolean isShowTip = false;
                            String teacherName = null;
                            // Groups are scanned in order and the scan stops at the first group
                            // whose first item has a teacher id. For [[], [X(no id)], [Y(id)]],
                            // Y's teacher name is shown.
                            for (int i = 0; i < resultItems.size(); i++) {
                                List<RecommendResourceInfo> resultItem = resultItems.get(i);
                                if (resultItem != null && resultItem.size() > 0) {
                                    if (resultItem.get(0).getTeacher_id() != null) {
                                        teacherName = resultItem.get(0).getTeacher_name();
                                        isShowTip = true;
                                        break;
                                    }
                                }
                            }

                            if(isShowTip){
                                NewImproveResourcePresenter.this.getView().showTeacherRecommend(teacherName);
                            }

                            //习题
                            mResourcesData.addAll(resultItems);
                        }

                        // Runs even when resultItems is null, so loading is always dismissed on
                        // success.
                        getResouceComplete();
                    }

                    @Override
                    public void onFailure(int stateCode, String errCode, String errMsg) {
                        super.onFailure(stateCode, errCode, errMsg);
                        if(NewImproveResourcePresenter.this.getView() == null){
                            return;
                        }
                        getResouceFail();
                    }
                });


    }

    private void getUnittestQuotas() {
        SlpTeacherNetBiz.getKnowledgeQuotaDatas(
                mParams.getCourse(), mParams.getCode(), mParams.getUser_id(), false,
                new IBizCallback<List<KnowledgeQuotaRateInfo>, INewImproveResourceView>(getViewRef()) {
                    {
                    }

                    @Override
                    public void onSuccess(final List<KnowledgeQuotaRateInfo> result) {
                        if (NewImproveResourcePresenter.this.getView() == null) {
                            return;
                        }

                        // An empty response completes with the current groups. Neither the unit
                        // test nor the improve-section visibility is updated in this branch.
                        if(EmptyUtil.isEmpty(result)){
                            getResouceComplete();
                        }else {

                            // Only the first entry is treated as the current unit test; later
                            // entries are ignored here.
                            mCurRecentlyInfo = result.get(0);
                            NewImproveResourcePresenter.this.getView().updateUnittest(mCurRecentlyInfo);

                            boolean isQuotaEmpty = EmptyUtil.isEmpty(mCurRecentlyInfo.getQuota_datas());
                            // When the new entry has no quotas, mQuotas keeps its previous
                            // contents, but isShowImproveResource is then false, so no batch is
                            // built from them.
                            if(!isQuotaEmpty){//至少要有1个学习目标
                                mQuotas.clear();
                                mQuotas.addAll(mCurRecentlyInfo.getQuota_datas());
                            }

                            LogUtil.d(NewImproveResourcePresenter.this.TAG, "valid="+mParams.getValidity()+", 学习目标数量="+mQuotas.size());

                            // Resources are fetched only with at least one quota below 100% after
                            // rounding. If all quotas are at or above 100%, the section is hidden
                            // and only completion runs.
                            final boolean isShowImproveResource = !isQuotaEmpty && !isQuotaRateHundredPercent();
                            if (isShowImproveResource) {
                                refresh();
                            }else{
                                getResouceComplete();
                            }

                            // Visibility is set right after the batch is posted, without waiting
                            // for its result.
                            NewImproveResourcePresenter.this.getView().showImproveResource(isShowImproveResource);
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, String errCode, String errMsg) {
                        super.onFailure(stateCode, errCode, errMsg);
                        // Only the failure view is shown; the status change and activity
                        // notification done by getResouceFail are not run for this request.
                        showFailureView();
                    }
                }
        );
    }

    /**
     * Returns false at the first quota whose rounded rate is under 100. An empty mQuotas returns
     * true, but the caller checks for empty quotas first.
     */
    protected boolean isQuotaRateHundredPercent() {//本单元大检查1-n个学习目标百分比都大于等于100%时，隐藏提高训练
        for (QuotaInfo info : mQuotas) {
            if (CommonBiz.roundUpPercent(info.getRate()) < 100) { //如果取整后的百分比没到100%，认为还是要显示的
                return false;
            }
        }
        return true;
    }

    private void notifyActivityDataChange(){
        if(getView().getViewActivity() instanceof IResourceDataChange) {
            IResourceDataChange iResourceDataChange = (IResourceDataChange) getView().getViewActivity();
            // Stays null when there are no groups, so the activity then receives null rather than
            // an empty list.
            List<RecommendResourceInfo> newData = null;
            // Groups are concatenated in order; [[A,B],[C]] becomes [A,B,C].
            if(!EmptyUtil.isEmpty(mResourcesData)){//提出二维数组
                newData = new ArrayList<>();
                for (List<RecommendResourceInfo> resourceInfos : mResourcesData) {
                    newData.addAll(resourceInfos);
                }
            }
            iResourceDataChange.onChange(newData);
        }
    }

    /**
     * Only the outer list is checked, so [[ ]] counts as data. The success view, notification and
     * activity update run only in that case.
     */
    public void getResouceComplete(){
        getView().dismissLoading();

        if(EmptyUtil.isEmpty(mResourcesData)){
            showEmptyView();
            getView().onEmptyStatusChange(ELoadDataStatus.status_nodata);
        }else{
            showSuccessView();
            getView().notifyDataChange();

            notifyActivityDataChange();
        }
    }

    public void getResouceFail(){
        getView().dismissLoading();
        showFailureView();
        getView().notifyDataChange();
        getView().onEmptyStatusChange(ELoadDataStatus.status_failed);

        // The activity is told on failure too, possibly with null when no groups are held.
        notifyActivityDataChange();
    }
}
