/*
 * Loads one flat list of recommended resources for the knowledge point passed in the Bundle, and
 * drives the view through its loading, success, empty and failure states. init reads the params,
 * hands the shared list to the view and calls the base firstInitData. refreshData either stops
 * with a "no unit test" empty message when the params' validity is invalid or not_enough, or calls
 * refresh, which clears the list and requests up to RESOURCE_LIMIT items. The network callback
 * refills that same list. getResouceComplete or getResouceFail then update the view and pass the
 * list to the host activity if it implements IResourceDataChange. init must run first, because
 * every other method reads mParams.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.Bundle;

import com.nd.android.slp.teacher.biz.EmptyStatusOptions;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.constant.EUtsStateValidity;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.intf.IResourceDataChange;
import com.nd.android.slp.teacher.presenter.viewintf.INewEnhanceResourceView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;

import java.util.ArrayList;
import java.util.List;

public class NewEnhanceResourcePresenter extends BaseResourcePresenter<INewEnhanceResourceView>{
    /**
     * Passed as the limit argument of getRecommendResources, capping one fetch at 15 items.
     */
    private final int RESOURCE_LIMIT = 15;

    protected BaseKnowledgeParams mParams;//重要参数

    /**
     * The view receives this exact instance in init, so it is only cleared and refilled in place;
     * assigning a new list would leave the view holding the old one.
     */
    private List<RecommendResourceInfo> mResourcesData = new ArrayList<>();

    public NewEnhanceResourcePresenter() {
    }

    public void init(Bundle d){
        // A missing key leaves mParams null, and the screen is closed before any view setup or
        // loading happens.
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
        // Comparing from the enum name side means a null validity does not throw; it simply falls
        // through to refresh.
        if (EUtsStateValidity.invalid.name().equals(mParams.getValidity())
                || EUtsStateValidity.not_enough.name().equals(mParams.getValidity())) {
            //版本失效或者内容不足时，不能继续自适应了
            getView().updateEmptyText(R.string.slp_no_enhance_resource_data_no_unittest);
            // The list is not cleared here, so getResouceComplete picks the empty or data state
            // from whatever the list already holds.
            getResouceComplete();
            getView().showEnhanceResource(false);
        }else{
            refresh();
        }
    }

    /**
     * 获取推荐的资源
     */
    public void refresh() {
        // Cleared before the request because onSuccess appends with addAll; without this a refresh
        // would duplicate the earlier results.
        mResourcesData.clear();

        SlpTeacherNetBiz.getRecommendResources(mParams.getUser_id(),
                mParams.getCourse(), mParams.getCode(), mParams.getUts_status(),
                "", "", RESOURCE_LIMIT,
                new IBizCallback<List<RecommendResourceInfo>, INewEnhanceResourceView>(getViewRef()) {
                    {
                    }

                    @Override
                    public void onSuccess(List<RecommendResourceInfo> result) {
                        // The response can arrive after the view is gone, so both callbacks return
                        // early instead of touching a null view.
                        if (NewEnhanceResourcePresenter.this.getView() == null) {
                            return;
                        }

                        if (!EmptyUtil.isEmpty(result)) {
                            // Only the first item is examined. For [A(teacher_id set), B], only A
                            // is flagged to show the recommend mark, and B is left unchanged.
                            if (result.get(0).getTeacher_id() != null) {
                                result.get(0).setShowRecommend(true);
                            }

                            mResourcesData.addAll(result);
                        }

                        getResouceComplete();
                    }

                    @Override
                    protected int defaultErrorPrompt(String errCode) {
                        // Only the FEP/EXAM_INVALID code maps to the exam-invalid prompt; every
                        // other code gets the generic data-failure prompt.
                        return errCode.equals("FEP/EXAM_INVALID") ?
                                R.string.slp_exam_invalid : R.string.slp_get_data_failed;
                    }

                    @Override
                    public void onFailure(int stateCode, String errCode, String errMsg) {
                        if (NewEnhanceResourcePresenter.this.getView() == null) {
                            return;
                        }
                        // The base failure handling runs before the branch. The exam-invalid code
                        // then closes the screen instead of showing the failure state.
                        super.onFailure(stateCode, errCode, errMsg);

                        if(errCode.equals("FEP/EXAM_INVALID")){
                            //已失效
                            NewEnhanceResourcePresenter.this.getView().finishActivity();
                        }else {
                            getResouceFail();
                        }
                    }
                });
    }

    public void clickEnhanResource(final int position, final RecommendResourceInfo resourceInfo){
        openResourceInfo(resourceInfo);
    }

    private void notifyActivityDataChange(){
        // Only a host activity implementing IResourceDataChange is told; it receives the live list
        // instance, not a copy.
        if(getView().getViewActivity() instanceof IResourceDataChange) {
            IResourceDataChange iResourceDataChange = (IResourceDataChange) getView().getViewActivity();
            iResourceDataChange.onChange(mResourcesData);
        }
    }

    /**
     * The success view and data notification always run first; an empty list then switches the
     * screen to the no-data state.
     */
    public void getResouceComplete(){
        getView().dismissLoading();
        showSuccessView();
        getView().notifyDataChange();
        if(EmptyUtil.isEmpty(mResourcesData)){
            getView().onEmptyStatusChange(ELoadDataStatus.status_nodata);

            final EmptyStatusOptions eo = getView().getEmptyStatusOptions();
            // A positive value is treated as a string resource id. Zero, a negative value or
            // missing options fall back to the default empty view.
            if (eo != null && eo.getNodataText() > 0) {
                showEmptyView(eo.getNodataText());
            } else {
                showEmptyView();
            }

        }else{
            notifyActivityDataChange();
        }
    }

    public void getResouceFail(){
        getView().dismissLoading();
        showFailureView();
        getView().notifyDataChange();
        getView().onEmptyStatusChange(ELoadDataStatus.status_failed);

        // Unlike the success path, the activity is told even when the list is empty.
        notifyActivityDataChange();
    }
}
