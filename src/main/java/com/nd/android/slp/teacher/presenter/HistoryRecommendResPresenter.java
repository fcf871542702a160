/*
 * Shows recommended resources for past work on one knowledge point, in two tabs: by unit test
 * (exam) and by study target (quota). init reads the params and the per-exam quota list from the
 * Intent, and dataPreDeal derives the deduplicated study-target list before the view is built. Tab
 * taps and popup picks call refreshByExam or refreshByQuota. Each one clears the shared lists,
 * notifies the view and requests new data, and records the tab and position so that refreshData
 * can repeat the current selection. The exam tab sends one batch request with a URL per quota; the
 * quota tab sends one combined request.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;

import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.report.KnowledgeQuotaRateInfo;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;
import com.nd.android.slp.teacher.helper.ConvertHelper;
import com.nd.android.slp.teacher.net.IBatchListResponseCallback;
import com.nd.android.slp.teacher.net.request.GetRecommendResourcesRequest;
import com.nd.android.slp.teacher.presenter.viewintf.IHistoryRecommendResView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史巩固 Presenter
 */
public class HistoryRecommendResPresenter extends BaseRecommendResourcePresenter<IHistoryRecommendResView>{

    /**
     * Knowledge point whose user, course and code go into every request. If it is null, init
     * closes the screen.
     */
    private BaseKnowledgeParams mParams;
    /**
     * One inner list per quota of the current exam, in batch result order. The same list is handed
     * to the view in init, so it is cleared and refilled in place, never replaced.
     */
    private List<List<RecommendResourceInfo>> mResourcesByExam;
    /**
     * Created on the first quota refresh. Null means the study-target tab has not been loaded yet.
     */
    private List<RecommendResourceInfo> mResourcesByQuota;

    /**
     * Quotas of the selected exam. The batch request gets one URL per entry.
     */
    private List<QuotaInfo> mExamQuotas;

    /**
     * Exam list from the Intent. dataPreDeal removes entries that have no quotas, so positions
     * from the popup index this trimmed list.
     */
    private List<KnowledgeQuotaRateInfo> mUnitTestPopData;
    /**
     * One entry per distinct quota code, built and sorted by dataPreDeal.
     */
    private List<QuotaInfo> mStudyTargetPopData;

    /**
     * Which tab is visible. Tapping the visible tab opens its popup; tapping the other tab
     * switches to it.
     */
    private boolean mCurDisplayByExam = true;

    /**
     * Together with lastQuotaPos and lastTab, this lets refreshData reload whatever was shown
     * last.
     */
    private int lastExamPos = 0;
    private int lastQuotaPos = 0;
    private int lastTab = 0;  //last tab is 0为单元测验, 1为学习目标

    public void init(Intent intent) {
        mParams = (BaseKnowledgeParams) intent.getSerializableExtra("knowledge_resource_param");
        mUnitTestPopData = (List<KnowledgeQuotaRateInfo>) intent.getSerializableExtra("Knowledge_unit_quota");

        // Without params or exams there is nothing to show, so the screen closes.
        if(mParams == null || EmptyUtil.isEmpty(mUnitTestPopData)){
            getView().finishActivity();
        }else{
            // This must run before initPopupWindow, because it builds mStudyTargetPopData and
            // drops exams that have no quotas.
            dataPreDeal();
            mResourcesByExam = new ArrayList<>();
            mExamQuotas = new ArrayList<>();

            getView().initTitle(mParams);
            getView().initPopupWindow(mUnitTestPopData, mStudyTargetPopData);
            getView().initResourceByExamView(mResourcesByExam, mExamQuotas);
            firstInitData();
        }
    }

    @Override
    public void refreshData() {
        // Until a quota is picked, lastTab is 0, so the first load shows exam position 0.
        if(lastTab == 1){
            refreshByQuota(lastQuotaPos);
        }else{
            refreshByExam(lastExamPos);
        }
    }

    /**
     * 1. 对服务器数据进行预处理, 得到学习目标的数据
     * 2. 格式处理
     * eg: 学习目标: 测验习去重, mQuota_datas中的重复的学习目标,累加其对应的测验id,总量
     */
    private void dataPreDeal(){
        // Example: exam A has quotas q1,q2 and exam B has q2,q3. The result is q1 (count 1, exams
        // "A"), q2 (count 2, exams "A,B") and q3 (count 1, exams "B").
        if(EmptyUtil.isEmpty(mUnitTestPopData)) return;

        mStudyTargetPopData = new ArrayList<>();
        Map<String, Integer> quotaRecommendTimesMap = new LinkedHashMap<>();
        Map<String, List<String>> quotaExamIdsMap = new LinkedHashMap<>();

        int i = 0;
        // An index-driven while loop is used because entries are removed during the scan.
        while (i < mUnitTestPopData.size()) {
            KnowledgeQuotaRateInfo examData = mUnitTestPopData.get(i);
            if (EmptyUtil.isEmpty(examData.getQuota_datas())) {
                // 移除后下一项移到当前位置, 不自增下标
                mUnitTestPopData.remove(i);
                continue;
            }
            List<QuotaInfo> quotaArray = examData.getQuota_datas();

            for (QuotaInfo quotaInfo : quotaArray) {
                String quotaCode = quotaInfo.getCode();
                Integer recommendTimes = quotaRecommendTimesMap.get(quotaCode);
                // The first occurrence of a code keeps that exam's QuotaInfo object. Later
                // occurrences only raise its count.
                if(recommendTimes == null) {
                    mStudyTargetPopData.add(quotaInfo);
                    recommendTimes = 0;
                }
                quotaRecommendTimesMap.put(quotaCode, recommendTimes + 1);

                List<String> examIds = quotaExamIdsMap.get(quotaCode);
                if(examIds == null){
                    examIds = new ArrayList<>();
                    quotaExamIdsMap.put(quotaCode, examIds);
                }
                // An exam id is stored once per code, even if the exam lists the same quota twice.
                // The count still rises for each listing.
                if(!examIds.contains(examData.getId())) {
                    examIds.add(examData.getId());
                }
            }
            i++;
        }

        // Count, comma-joined exam ids, course and knowledge code are stored on each target,
        // because getResourceByQuota builds its request from them.
        for(QuotaInfo quotaInfo : mStudyTargetPopData) {
            String quotaCode = quotaInfo.getCode();
            quotaInfo.setCount(quotaRecommendTimesMap.get(quotaCode));
            quotaInfo.setExamIds(ConvertHelper.combine(quotaExamIdsMap.get(quotaCode), ","));
            quotaInfo.setCourse(mParams.getCourse());
            quotaInfo.setKnowledgeCode(mParams.getCode());
        }

        // Targets are sorted by code as plain strings, so the popup order does not depend on exam
        // order.
        Collections.sort(mStudyTargetPopData, new Comparator<QuotaInfo>() {
            @Override
            public int compare(QuotaInfo o1, QuotaInfo o2) {
                return o1.getCode().compareTo(o2.getCode());
            }
        });
    }

    /**
     * 单元测验点击在弹窗
     */
    public void changeUnitTest(){
        // Switching back to the exam tab does not reload, because the exam data is kept.
        if(mCurDisplayByExam){
            if(mUnitTestPopData != null){
                getView().showUnitTestPop();
            }
        }else{
            mCurDisplayByExam = true;
            getView().switchDisplayContent(mCurDisplayByExam);
        }
    }

    /**
     * 学习目标点击出弹窗
     */
    public void changeStudyTarget(){
        if(!mCurDisplayByExam){
            if(mStudyTargetPopData != null){
                getView().showStudyTargetPop();
            }
        }else {
            mCurDisplayByExam = false;
            getView().switchDisplayContent(mCurDisplayByExam);

            // The first switch loads target 0. Later switches show the list as it was left.
            if(mResourcesByQuota == null) {
                refreshByQuota(0);
            }
        }
    }

    /**
     * 弹窗切换试卷刷新数据
     * @param position
     */
    public void refreshByExam(int position){
        // position must come from the trimmed mUnitTestPopData list, or it will point at the wrong
        // exam.
        KnowledgeQuotaRateInfo knowledgeQuotaRateInfo = mUnitTestPopData.get(position);

        // The lists are cleared and the view notified before the request, so old results disappear
        // while the new ones load.
        mExamQuotas.clear();
        mResourcesByExam.clear();
        getView().notifyExamResourceDataChange();
        getView().updateExam(knowledgeQuotaRateInfo);
        getResourceByExam(knowledgeQuotaRateInfo);

        // Recorded so that refreshData retries this exam after a failure.
        lastExamPos = position;
        lastTab = 0;
    }

    /**
     * 弹窗切换学习目标刷新数据
     * @param position
     */
    public void refreshByQuota(int position){
        // On first use, the list is created and attached to the view before it is filled.
        if(mResourcesByQuota == null){
            mResourcesByQuota = new ArrayList<>();
            getView().initResourceByQuotaView(mResourcesByQuota);
        }

        QuotaInfo quotaInfo = mStudyTargetPopData.get(position);
        mResourcesByQuota.clear();
        getView().notifyQuotaResourceDataChange();
        // The view gets the total and the position along with the target, so it can show where the
        // target sits in the list.
        getView().updateQuota(mStudyTargetPopData.size(), position, quotaInfo);
        getResourceByQuota(quotaInfo);

        lastQuotaPos = position;
        lastTab = 1;
    }

    /**
     * 打开历史 资源详情
     * @param resourceInfo
     */
    public void clickResource(RecommendResourceInfo resourceInfo) {
        openResourceInfo(resourceInfo);
    }

    /**
     * 获取科目
     * @return
     */
    public String getCourse(){
        return mParams.getCourse();
    }

    public BaseKnowledgeParams getKnowledgeParams(){
        return mParams;
    }

    /**
     * 根据单元测验请求数据
     * @param curExamInfo
     */
    private void getResourceByExam(KnowledgeQuotaRateInfo curExamInfo){
        if(!EmptyUtil.isEmpty(curExamInfo.getQuota_datas())) {
            mExamQuotas.addAll(curExamInfo.getQuota_datas());
        }

        // An exam with no quotas needs no request, so an empty success is shown.
        if(mExamQuotas.size() == 0){
            getView().notifyExamResourceDataChange();
            showSuccessView();
        }else{
            getResourceByExamBatch(curExamInfo);
        }
    }

    private void getResourceByExamBatch(final KnowledgeQuotaRateInfo curExamInfo) {
        // The loading dialog is shown only when hadRequestSuccess() is true.
        if (hadRequestSuccess()) {
            getView().showLoading(R.string.slp_get_reources);
        }

        List<String> urls = new ArrayList<>();
        for (QuotaInfo quotaInfo : mExamQuotas) {
            GetRecommendResourcesRequest request = new GetRecommendResourcesRequest();
            request.setUser_id(mParams.getUser_id());
            request.setCourse(mParams.getCourse());
            request.setCode(mParams.getCode());
            request.setUts_status(mParams.getUts_status());
            request.setQuota_code(quotaInfo.getCode());
            request.setExam_id(curExamInfo.getId());
            // Each URL asks for at most 5 resources for one quota within this exam.
            request.setLimit(5);
            request.setEdu_period(EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
            request.setOrigin("local,third,master");
            urls.add(request.getRealUrl());
        }

        SlpTeacherNetBiz.postBatchGet(urls, new IBatchListResponseCallback<RecommendResourceInfo, IHistoryRecommendResView>(getViewRef(), RecommendResourceInfo.class) {
            @Override
            public void onBatchSuccess(List<List<RecommendResourceInfo>> resultItems) {
                // One list comes back per URL and is appended to the cleared mResourcesByExam. A
                // null result shows the failure view instead.
                if (resultItems != null) {
                    HistoryRecommendResPresenter.this.showSuccessView();

                    mResourcesByExam.addAll(resultItems);
                } else {
                    HistoryRecommendResPresenter.this.showFailureView();
                }
                HistoryRecommendResPresenter.this.getView().notifyExamResourceDataChange();
                HistoryRecommendResPresenter.this.getView().dismissLoading();
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg){
                // When httpCode is 1001, the superclass failure handling is skipped and only the
                // local failure view and cleanup run.
                if (1001 != httpCode) {
                    super.onFailure(httpCode, errorCode, errorMsg);
                }
                HistoryRecommendResPresenter.this.getView().notifyExamResourceDataChange();

                HistoryRecommendResPresenter.this.showFailureView();
                HistoryRecommendResPresenter.this.getView().dismissLoading();
            }
        });
    }

    /**
     * 根据学习目标请求数据
     * @param curQuotaInfo
     */
    private void getResourceByQuota(QuotaInfo curQuotaInfo){
        getView().showLoading(R.string.slp_get_reources);
        // The exam ids joined by dataPreDeal are sent so that the server combines resources across
        // those exams.
        SlpTeacherNetBiz.getCombineRecommendResources(mParams.getUser_id(), mParams.getCourse(), mParams.getCode(),
                curQuotaInfo.getCode(), curQuotaInfo.getExamIds(),
                new IBizCallback<List<RecommendResourceInfo>, IHistoryRecommendResView>(getViewRef()) {

            @Override
            public void onSuccess(List<RecommendResourceInfo> result) {
                // If the view is gone, the whole update is skipped.
                if(HistoryRecommendResPresenter.this.getView() != null) {
                    // A null or empty result leaves the list empty, because refreshByQuota already
                    // cleared it, yet it still counts as success.
                    if (!EmptyUtil.isEmpty(result)) {
                        mResourcesByQuota.clear();
                        mResourcesByQuota.addAll(result);
                    }
                    HistoryRecommendResPresenter.this.getView().dismissLoading();
                    HistoryRecommendResPresenter.this.getView().notifyQuotaResourceDataChange();

                    HistoryRecommendResPresenter.this.showSuccessView();
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg){
                if (1001 != httpCode) {
                    super.onFailure(httpCode, errorCode, errorMsg);
                }
                HistoryRecommendResPresenter.this.getView().dismissLoading();
                HistoryRecommendResPresenter.this.showFailureView();
            }
        });
    }

    @Override
    void onRecommendResourceGetSuccess(int index, List<RecommendResourceInfo> resourceInfos) {
        // Only index -1 is handled, and its results replace the quota-tab list. Other indices are
        // ignored.
        if(index == -1){
            mResourcesByQuota.clear();
            if(resourceInfos != null){
                mResourcesByQuota.addAll(resourceInfos);
            }
            LogUtil.e(TAG, "onRecommendResourceGetSuccess mResourcesByQuota.size=" + mResourcesByQuota.size());
            getView().dismissLoading();
            getView().notifyQuotaResourceDataChange();
        }
    }

    @Override
    void onRecommendResourceGetFail(int index, String errorCode, String errorMsg) {
        // As on success, only index -1 is acted on, and failure just dismisses the loading
        // indicator.
        if (index == -1) {
            getView().dismissLoading();
        }
    }
}
