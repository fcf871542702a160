/*
 * Decides whether the signed-in teacher may see double-teacher performance data, then loads it and
 * binds it to the page. Loading first fetches a system config whose JSON value may hold an enable
 * flag and a map of provinces to cities. When the list is missing or turned off, everyone passes;
 * when it is on, the teacher's province and city must both appear in it. Teachers who pass get a
 * performance request whose result is bound as a view model, while others see a not-supported
 * view. One loading-state object drives the state stub, and pull-to-refresh, empty taps and error
 * taps all rerun the whole check.
 */
package com.nd.android.slp.teacher.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.SystemConfigInfo;
import com.nd.android.slp.teacher.net.response.DoubleTeacherPerformanceResponse;
import com.nd.android.slp.teacher.vm.TeacherPerformanceModel;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.cmp.slp.teacher.databinding.FragmentTeacherPerformanceBinding;
import com.nd.sdp.slp.common.SlpSdkConstant;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.network.IBizCallback;

import java.util.Map;

/**
 * description:
 * 教师成长
 */
public class TeacherPerformanceFragment extends BaseBindingFragment {

    private static final String TAG = "TeacherPerformanceFragment";
    private FragmentTeacherPerformanceBinding mBinding;
    /**
     * This single instance is shared with the binding and the state stub, so each setState call
     * here updates what the page shows.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();

    public TeacherPerformanceFragment() {

    }

    public static TeacherPerformanceFragment newInstance() {
        TeacherPerformanceFragment fragment = new TeacherPerformanceFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created once and reused when the view is recreated, so listeners are set
        // only once, while loadData still runs on every onCreateView.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_teacher_performance, container, false);
            mBinding.setFragment(this);
            mBinding.setLoadingState(mCommonLoadingState);
            setState(mBinding.stateViewStub, mCommonLoadingState);
            mBinding.mySwipeRefreshLayout.setColorSchemeResources(SlpSdkConstant.SWIPE_COLOR_SCHEME);
            mBinding.mySwipeRefreshLayout.setOnRefreshListener(() -> loadData());
        }
        loadData();
        return mBinding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        // The result of this config request decides which of the two outcomes disposeVerifyResult
        // picks.
        SlpTeacherNetBiz.getSystemConfig("master_white_district_list", new IBizCallback<SystemConfigInfo, IToastView>() {

            @Override
            public void onSuccess(SystemConfigInfo result) {
                disposeVerifyResult(result);
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
            }
        });
    }

    private void disposeVerifyResult(SystemConfigInfo configInfo) {
        // Without an enabled white list every teacher is allowed
        boolean isDoubleTeacher = true;
        // This do-while(false) acts as a breakable block: each break keeps the current
        // isDoubleTeacher value, which is true for the config checks and false once user info has
        // been found.
        do {
            if (null == configInfo) {
                break;
            }
            Gson gson = new Gson();
            // Gson turns nested JSON objects into LinkedTreeMap when it reads into a raw Map, and
            // the casts below rely on that.
            Map data = gson.fromJson(configInfo.getValue(), Map.class);
            if (!data.containsKey("enable") || !data.containsKey("whiteDistrictList")) {
                break;
            }
            // Expects a JSON boolean under enable, otherwise the cast fails.
            boolean enable = Boolean.valueOf((Boolean) data.get("enable"));
            if (!enable) {
                break;
            }

            LinkedTreeMap whiteMap = (LinkedTreeMap) data.get("whiteDistrictList");
            UserInfo info = UserInfoCacheBiz.instance().getUserInfo();
            // Missing user info shows the not-supported view and returns at once, skipping the
            // request branch below.
            if (info == null || info.getTeacher_info() == null) {
                mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                mBinding.nosupportView.setVisibility(View.VISIBLE);
                return;
            }
            TeacherInfo teacherInfo = info.getTeacher_info();
            // From here every early break denies access unless the province and city checks both
            // pass.
            isDoubleTeacher = false;
            if (null == whiteMap) {
                break;
            }
            if (!whiteMap.containsKey(teacherInfo.getProvince())) {
                break;
            }
            // For example, a whiteDistrictList of {"P":{"C":…}} lets a teacher with province P and
            // city C through, while province P with city D breaks here and is denied.
            if (!((LinkedTreeMap) whiteMap.get(teacherInfo.getProvince())).containsKey(teacherInfo.getCity())) {
                break;
            }
            isDoubleTeacher = true;
        } while (false);
        if (isDoubleTeacher) {
            SlpTeacherNetBiz.getDoubleTeacherPerformance(new IBizCallback<DoubleTeacherPerformanceResponse, IToastView>() {
                @Override
                public void onSuccess(DoubleTeacherPerformanceResponse result) {
                    // The model is set before FINISHED, so the content shows up already bound.
                    TeacherPerformanceFragment.this.setViewModel(result);
                    mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                }

                @Override
                public void onFailure(int httpCode, String errorCode, String errorMsg) {
                    mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                }
            });
        } else {
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
            // Shown for teachers outside an enabled white list.
            mBinding.nosupportView.setVisibility(View.VISIBLE);
        }
    }

    private void setViewModel(DoubleTeacherPerformanceResponse result) {
        // getResources needs the fragment to be attached when the callback arrives.
        TeacherPerformanceModel teacherPerformanceModel = new TeacherPerformanceModel(result, getResources());
        mBinding.setModel(teacherPerformanceModel);
    }

    @Override
    public void onClickEmptyState(View view) {
        loadData();
    }

    @Override
    public void onClickErrorState(View view) {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
