/*
 * Loads up to five recommended unit tests for one knowledge point and moves the view between its
 * loading, data, empty and failure states. init reads the knowledge params from the bundle, gives
 * the view the shared result list, then calls firstInitData. refresh empties that list and checks
 * the params' validity and uts status. Only the two result statuses start the network request.
 * Every other case goes straight to the no-recommendation state.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.Bundle;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.EKnowledgeUtsStatus;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.constant.EUtsStateValidity;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.service.UnittestInfo;
import com.nd.android.slp.teacher.presenter.viewintf.INewSimpleRecommendUnittestView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;

import java.util.ArrayList;
import java.util.List;

public class NewSimpleRecommendUnittestPresenter extends BaseResourcePresenter<INewSimpleRecommendUnittestView> {
    private BaseKnowledgeParams mParams;
    /**
     * The view gets this list in init and keeps using the same object, so it is filled in place
     * and then notifyDataChange is called. Replacing it with a new list would leave the view
     * showing the old one.
     */
    private List<UnittestInfo> mRecommendUnittests = new ArrayList<>();
    private final int RECOMMEND_UNITTEST_LIMIT = 5;

    public void init(Bundle intent) {
        // With no params the activity is finished and init stops, so the other methods can treat
        // mParams as non-null.
        mParams = (BaseKnowledgeParams) intent.getSerializable("knowledge_resource_param");
        if (mParams == null) {
            getView().finishActivity();
            return;
        }

        getView().initRecommendUnittest(mRecommendUnittests);

        firstInitData();
    }

    public void refreshData() {
        refresh();
    }

    public void refresh() {
        // onSuccess appends the fetched items, so the list is cleared first; otherwise each
        // refresh would add the results again as duplicates.
        mRecommendUnittests.clear();
        initRecommendUnittest();
    }

    private void initRecommendUnittest() {
        EKnowledgeUtsStatus eStatus = CommonBiz.getEnumType(EKnowledgeUtsStatus.class, mParams.getUts_status());
        // Validity must match the name of the valid constant exactly. A status that getEnumType
        // turns into null also skips the request.
        if (!EUtsStateValidity.valid.name().equals(mParams.getValidity()) ||
                eStatus == null) {
            noNeedRecommendUnittest();
            return;
        }

        // show_ut_result and do_not_show_ut_result both fetch recommendations; any other status
        // counts as not needing them.
        switch (eStatus) {
            case show_ut_result:
            case do_not_show_ut_result:
                getRecommendUnittest();
                break;
            default:
                noNeedRecommendUnittest();
                break;
        }
    }

    private void getRecommendUnittest() {
        getView().onEmptyStatusChange(ELoadDataStatus.status_loading);
        SlpTeacherNetBiz.getRecommendUnitTests(mParams.getCode(), mParams.getUser_id(), RECOMMEND_UNITTEST_LIMIT, new IBizCallback<List<UnittestInfo>, INewSimpleRecommendUnittestView>(getViewRef()) {
            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return R.string.slp_get_recommend_unittest_data_failed;
            }

            @Override
            public void onSuccess(List<UnittestInfo> result) {
                // The response can arrive after the view is gone. In that case the result is
                // dropped and the list is left untouched.
                if (getView() != null) {
                    if (!EmptyUtil.isEmpty(result)) {
                        mRecommendUnittests.addAll(result);
                    }
                    getUnittestComplete();
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                getUnittestFail();
            }
        });
    }

    public void clickUnittest(int position, UnittestInfo unittestInfo) {
    }

    /**
     * No request is made here, so the list stays empty while the success view is shown and the
     * view switches to its no-recommendation layout.
     */
    private void noNeedRecommendUnittest() {
        showSuccessView();
        getView().noNeedRecommendUnittest();
    }

    //获取推荐单元测试成功
    private void getUnittestComplete() {
        getView().dismissLoading();
        showSuccessView();
        getView().notifyDataChange();
        // A successful call can still return nothing, for example a null or empty result. Then the
        // success view is shown first and immediately replaced by the no-data status and the empty
        // view.
        if (EmptyUtil.isEmpty(mRecommendUnittests)) {
            getView().onEmptyStatusChange(ELoadDataStatus.status_nodata);
            showEmptyView();
        }
    }

    //获取推荐单元测试失败
    private void getUnittestFail() {
        // The failure may arrive after the view has gone, and then it is dropped.
        if (getView() == null) {
            return;
        }
        getView().dismissLoading();
        showFailureView();
        getView().notifyDataChange();
        getView().onEmptyStatusChange(ELoadDataStatus.status_failed);
    }
}
