/*
 * Loads recommended improvement resources for one knowledge point of a class report and decides
 * whether the one-key urge action is offered. afterInit checks that user ids and rates line up,
 * prepares a QuotaInfo from the quota code, and reserves one empty slot in mResourcesData before
 * the first load. The base class's resource callbacks fill that slot. Once no slot is null, the
 * view receives the resources and the single quota, and the urge button state is worked out from
 * resource completion or from the server's urge record. postUrgInfo sends the urge and updates the
 * button when it succeeds.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.UrgInfo;
import com.nd.android.slp.teacher.entity.params.ClassImproveResourceParams;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.resource.ResourceCatalogInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IClassImproveResourceView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassImproveResourcePresenter extends BaseReportKnowledgeResourcePresenter<ClassImproveResourceParams, IClassImproveResourceView> {

    /**
     * Holds at most one entry, which updateQuotaInfo rebuilds each time results are shown.
     */
    private List<QuotaInfo> mQuotas = new ArrayList<>();
    /**
     * Its code comes from the params once, in afterInit. Its rate is refreshed from the current
     * uts_rate before each display.
     */
    private QuotaInfo mQuotaInfo;

    /**
     * 推荐资源数据，每个分组一个资源list，未返回结果的分组为null
     */
    private List<List<RecommendResourceInfo>> mResourcesData = new ArrayList<>();

    @Override
    void afterInit() {
        // Ids and rates are paired by index, so empty or mismatched lists close the screen before
        // any request is made.
        if (EmptyUtil.isEmpty(mParams.getUser_ids()) || EmptyUtil.isEmpty(mParams.getUts_rates()) || mParams.getUser_ids().size() != mParams.getUts_rates().size()) {
            getView().finishActivity();
            LogUtil.d(TAG, "userIds is null or uts_rates is null or both length is unequal");
            return;
        }
        mQuotaInfo = new QuotaInfo();
        mQuotaInfo.setCode(mParams.getQuota_code());

        //一开始mResourcesData只有一个成员为 null的List
        mResourcesData.add(0, null);
        // The null slot keeps improveResourcesExecuteComplete false until a callback fills
        // position 0.
        firstInitData();
    }

    private void updateQuotaInfo() {
        mQuotaInfo.setRate(mParams.getUts_rate());
        mQuotas.clear();
        mQuotas.add(mQuotaInfo);
    }

    @Override
    public void refreshData() {
        refresh();
    }

    public void refresh() {
        // The position argument 0 names the only slot mResourcesData has.
        getRecommendResources(0, mParams.getUser_id(), mParams.getCourse(), mParams.getCode(), mParams.getUts_status(), mQuotaInfo.getCode(), mParams.getExam_id(), mResourceLimit);
    }

    /**
     * 点击资源 默认group = 0
     *
     * @param groupPosition
     * @param childPosition
     * @param resourceInfo
     */
    public void clickImproveResource(int groupPosition, int childPosition, RecommendResourceInfo resourceInfo) {
        // Group and child positions are ignored; only the resource itself is opened.
        openResourceInfo(resourceInfo);
    }

    /**
     * 查询操作是否都已经执行完毕
     *
     * @return 布尔类型
     */
    private boolean improveResourcesExecuteComplete() {
        boolean result = true;
        // A null slot means a request has not answered yet. With one slot, this turns true as soon
        // as position 0 is set.
        for (List<RecommendResourceInfo> infos : mResourcesData) {
            if (infos == null) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * 推荐资源获取成功
     *
     * @param position
     * @param recommendResourceInfos
     */
    @Override
    void onRecommendResourceGetSuccess(int position, List<RecommendResourceInfo> recommendResourceInfos) {
        // A null result is stored as an empty list, so the slot counts as answered and
        // isAllResourcesComplete can iterate it.
        if (recommendResourceInfos == null) {
            recommendResourceInfos = new ArrayList<>();
        }

        mResourcesData.set(position, recommendResourceInfos);
        if (improveResourcesExecuteComplete()) {//都已经执行完毕
            // The urge state is settled or fetched, and the quota rate is updated, before the view
            // is given the data.
            initOnekeyUrgeStatus();
            updateQuotaInfo();
            getView().initResource(mParams.getCourse(), mParams.getCode(), mQuotas, mResourcesData, CommonBiz.getPeriodByClassId(mParams.getClass_id()));
            if (EmptyUtil.isEmpty(mResourcesData))
                getView().onEmptyStatusChange(ELoadDataStatus.status_nodata);
        }
    }

    @Override
    void onRecommendResourceGetFail(int position, String errorNo, String errorMsg) {
        // A failure also fills the slot, with an empty list, so the completion check still passes
        // and the view shows the failed state instead of waiting.
        mResourcesData.set(position, new ArrayList<RecommendResourceInfo>());
        if (improveResourcesExecuteComplete()) {
            getView().dismissLoading();
            showFailureView();
            getView().initResource(mParams.getCourse(), mParams.getCode(), mQuotas, mResourcesData, CommonBiz.getPeriodByClassId(mParams.getClass_id()));
            getView().onEmptyStatusChange(ELoadDataStatus.status_failed);
        }
    }

    public void postUrgInfo() {
        getView().showLoading(R.string.slp_post_urge);
        // On success the button gets updateOnekeyUrgeBtn(false, true), the same pair getUrgInfo
        // sends when the server reports an existing urge. On failure only the loading dialog
        // closes, and defaultErrorPrompt supplies slp_post_urge_fail as the error text.
        SlpTeacherNetBiz.postUrgInfoByKnowledge(mParams.getCourse(), "2011", mParams.getCode(), mParams.getUser_id(), mParams.getEdu_period(), new IBizCallback<UrgInfo, IClassImproveResourceView>(getViewRef()) {
            @Override
            public void onSuccess(UrgInfo result) {
                if (getView() != null) {
                    getView().dismissLoading();
                    getView().updateOnekeyUrgeBtn(false, true);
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

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return R.string.slp_post_urge_fail;
            }
        });
    }

    /**
     * 初始化的时候获取一键催收状态，所有资源都练习&提高已完成的话，就没有一键催收操作，其余的则有一键催收操作
     */
    private void initOnekeyUrgeStatus() {
        // When every resource is complete there is nothing to urge, so both button flags are false
        // and no server call is made.
        if (isAllResourcesComplete()) {
            getView().dismissLoading();
            getView().updateOnekeyUrgeBtn(false, false);
            showSuccessView();
        } else {
            getUrgInfo();
        }
    }

    private void getUrgInfo() {
        // The button flags follow has_urges: no urge yet gives (true, false), and an existing urge
        // gives (false, true). A failed lookup still shows the content view.
        SlpTeacherNetBiz.getUrgInfoByKnowledge(mParams.getCode(), mParams.getUser_id(), mParams.getEdu_period(), new IBizCallback<UrgInfo, IClassImproveResourceView>(getViewRef()) {
            @Override
            public void onSuccess(UrgInfo result) {
                if (getView() != null) {
                    getView().updateOnekeyUrgeBtn(!result.isHas_urges(), result.isHas_urges());
                    showSuccessView();
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                showSuccessView();
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return R.string.slp_get_urge_info_fail;
            }
        });
    }

    /**
     * 查询是否所有资源都已经完成
     *
     * @return 布尔类型 true:全部都完成 false:存在未完成的资源
     */
    protected boolean isAllResourcesComplete() {
        // Called only after every slot is non-null, so the inner loop never meets a null list.
        for (List<RecommendResourceInfo> resourcesTemp : mResourcesData) {
            for (RecommendResourceInfo resourceTemp : resourcesTemp) {
                if (!isComplete(resourceTemp)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isComplete(RecommendResourceInfo recommendResourceInfo) {
        // Reads the first catalog entry. A non-null entry on a resource flagged invalid counts as
        // complete. Progress that rounds up to 100 or more counts as complete regardless of the
        // entry, while anything lower leaves the resource open to urging.
        ResourceCatalogInfo resourceCatalogInfo = recommendResourceInfo.getCatalog().get(0);
        boolean resToReturn = false;

        if (resourceCatalogInfo == null) {
            resToReturn = false;
        } else if (!recommendResourceInfo.is_valid()) { //母资源被删除的话，也被认为是资源已完成
            resToReturn = true;
        }
        //资源完成度>=100认为是完成的，小于100的都需要一键催收
        int roundedPercentage = CommonBiz.roundUpPercent(recommendResourceInfo.getProgress());
        if (roundedPercentage >= 100) {
            resToReturn = true;
        }
        return resToReturn;
    }
}
