/*
 * Shows up to five recommended unit tests for a knowledge report and opens a web report when one
 * is tapped. init reads the report parameters from the launching intent and either closes the
 * screen or creates an empty list. refreshData first loads the cached user's course and passes
 * that course and the shared list to the view. It then fetches the tests with the code and user id
 * from the intent. The list is created once and refilled in place, so the view keeps the same
 * reference and only needs a change notification. clickReport needs init to have stored the
 * parameters first.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.biz.UserInfoCacheBiz;
import com.nd.android.slp.teacher.entity.UserInfo;
import com.nd.android.slp.teacher.entity.params.BaseReportKnowledgeParams;
import com.nd.android.slp.teacher.entity.service.UnittestInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IRecommendUnittestView;
import com.nd.android.slp.teacher.utils.UrlUtils;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.android.slp.teacher.net.IBizCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐测试Presenter
 *
 */
public class RecommendUnittestPresenter extends BasePresenter<IRecommendUnittestView> {

    /**
     * Maximum number of recommended tests asked of the server in each fetch.
     */
    private final int RECOMMEND_UNITTEST_LIMIT = 5;
    /**
     * Created once in init and afterwards only cleared and refilled, because the view receives
     * this same instance through initData.
     */
    private List<UnittestInfo> mDatas;
    private BaseReportKnowledgeParams mParams;
    private String mCourse;

    public RecommendUnittestPresenter() {
    }

    public void init(Intent intent) {
        // Without these parameters there is no code or user id to query, so the screen is finished
        // instead of loading.
        mParams = (BaseReportKnowledgeParams)intent.getSerializableExtra("web_param");
        if (mParams == null) {
            getView().finishActivity();
        } else {
            mDatas = new ArrayList<>();
            firstInitData();
        }
    }

    @Override
    public void refreshData() {
        getCourseData();
    }

    /**
     * 点击推荐测试报表
     * @param position
     * @param unittestInfo
     */
    public void clickReport(int position, UnittestInfo unittestInfo) {
        String title = unittestInfo.getTitle();
        // The report URL uses the test's id and title, the fixed type UNITTEST, and the user and
        // course from the intent parameters rather than mCourse.
        String url = UrlUtils.getWebUrl_Unittest_Report(unittestInfo.getId(), unittestInfo.getTitle(),
                "UNITTEST", mParams.getUser_id(), mParams.getCourse());
        IntentHelp.toCommonWebActivity(getView().getViewActivity(), title, url);
    }

    /**
     * 获取当前的课程
     */
    private void getCourseData() {
        UserInfoCacheBiz.instance().getUserInfo(new IBizCallback<UserInfo>(getViewRef()) {
            {
            }

            @Override
            public void onSuccess(UserInfo result) {
                if (getView() != null) {
                    mCourse = result.getCourse();
                    // The list is handed over before any data arrives; refresh then requests the
                    // tests that fill it.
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

    public void refresh() {
        getRecommendUnittest();
    }

    /**
     * 获取推荐测试数据
     */
    private void getRecommendUnittest() {
        SlpTeacherNetBiz.getRecommendUnitTests(mParams.getCode(), mParams.getUser_id(), RECOMMEND_UNITTEST_LIMIT,
                new IBizCallback<List<UnittestInfo>>(getViewRef()) {
            {
            }

            @Override
            public void onSuccess(List<UnittestInfo> result) {
                if (getView() != null) {
                    // Clearing and then adding keeps the list object the view holds while
                    // replacing its contents with the new result.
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

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                // Message resource used when the default failure prompt is shown for this request.
                return R.string.slp_get_recommend_unittest_data_failed;
            }
        });
    }

}
