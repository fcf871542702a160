/*
 * Shows up to five recommended unit tests for the student and knowledge code carried in the
 * "web_param" extra, and opens a test's report in a web page when one is tapped. init checks the
 * parameters and creates the backing list. refreshData loads the user's course and hands that
 * course and the list to the view. It then calls refresh, which requests the recommendations and
 * fills the same list in place.
 */
package com.nd.slp.exam.teacher.presenter;

import android.content.Intent;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.entity.params.BaseReportKnowledgeParams;
import com.nd.slp.exam.teacher.entity.service.UnittestInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.IRecommendUnittestView;
import com.nd.slp.exam.teacher.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单元测试——推荐单元测试逻辑层
 */
public class RecommendUnittestPresenter extends BasePresenter<IRecommendUnittestView> {

    private BaseReportKnowledgeParams mParams;
    private String mCourse;
    private List<UnittestInfo> mDatas;
    /**
     * Caps how many recommendations are requested from the server.
     */
    private final int RECOMMEND_UNITTEST_LIMIT = 5;

    public RecommendUnittestPresenter() {
    }

    public void init(Intent intent) {
        // Missing parameters close the screen, and no request is made.
        mParams = (BaseReportKnowledgeParams) intent.getSerializableExtra("web_param");
        if (mParams == null) {
            getView().finishActivity();
        } else {
            // The list is created once here and is never replaced. The view receives this instance
            // in initData and sees later updates through notifyDataChanged.
            mDatas = new ArrayList<>();
            firstInitData();
        }
    }

    @Override
    public void refreshData() {
        getCourseData();
    }

    /**
     * 点击报告事件
     *
     * @param position
     * @param unittestInfo
     */
    public void clickReport(int position, UnittestInfo unittestInfo) {
        String title = unittestInfo.getTitle();
        // The report URL uses the user id and course from the incoming parameters, not the course
        // loaded from user info.
        String url = UrlUtils.getWebUrl_Unittest_Report(unittestInfo.getId(),
                unittestInfo.getTitle(),
                "UNITTEST",
                mParams.getUser_id(),
                mParams.getCourse());
        IntentHelp.toCommonWebActivity(getView().getViewActivity(), title, url);
    }

    /**
     * 获取学科信息
     */
    private void getCourseData() {
        UserInfoCacheBiz.instance().getUserInfo(new IBizCallback<UserInfo, IRecommendUnittestView>(getViewRef()) {
            {
            }

            @Override
            public void onSuccess(UserInfo result) {
                if (getView() != null) {
                    mCourse = result.getCourse();
                    // The course and list are bound before any recommendations arrive, so the list
                    // is empty at this point on the first load.
                    getView().initData(mCourse, mDatas);
                    refresh();
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                showFailureView();
            }
        });
    }


    /**
     * 刷新数据
     */
    public void refresh() {
        getRecommendUnittest();
    }

    /**
     * 获取推荐单元测试数据
     */
    private void getRecommendUnittest() {
        // The knowledge code and user id both come from the parameters, which init has already
        // checked for null.
        SlpTeacherNetBiz.getRecommendUnitTests(mParams.getCode(), mParams.getUser_id(),
                RECOMMEND_UNITTEST_LIMIT, new IBizCallback<List<UnittestInfo>, IRecommendUnittestView>(getViewRef()) {
                    {
                    }

                    @Override
                    protected int defaultErrorPrompt(String errorCode) {
                        return R.string.slp_te_get_recommend_unittest_data_failed;
                    }

                    @Override
                    public void onSuccess(List<UnittestInfo> result) {
                        if (getView() != null) {
                            // Results replace earlier items in the same list instance, so each
                            // refresh call shows only the latest batch.
                            mDatas.clear();
                            mDatas.addAll(result);
                            getView().notifyDataChanged();
                            showSuccessView();
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        showFailureView();
                    }
                });
    }
}
