/*
 * Shows the students of one class for a knowledge-point report and opens the per-student
 * improvement screen for the student picked. afterInit checks that user ids and uts rates pair up
 * by index, builds an id-to-rate map, and sets the class name before the first load. refreshData
 * fetches the students' user records by id, sorts them, marks each as graduated or studying
 * according to the class, and hands the list to the view. The base class's resource callbacks are
 * left empty.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.params.ClassImproveResourceParams;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IClassImproveResourceStudentView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassImproveResourceStudentPresenter extends BaseReportKnowledgeResourcePresenter<ClassImproveResourceParams, IClassImproveResourceStudentView> {

    private List<UserInfo> mUserInfoList;
    /**
     * Keyed by user id. It is built once in afterInit so toImproveResourceActivity can look up the
     * rate of the tapped student.
     */
    private Map<String, Float> mUtsRateMap;

    @Override
    void afterInit() {
        if (EmptyUtil.isEmpty(mParams.getUser_ids()) || EmptyUtil.isEmpty(mParams.getUts_rates()) || mParams.getUser_ids().size() != mParams.getUts_rates().size()) {
            getView().finishActivity();
            LogUtil.d(TAG, "userIds is null or uts_rates is null or both length is unequal");
            return;
        }
        mUserInfoList = new ArrayList<UserInfo>();
        mUtsRateMap = new HashMap<>();
        // Index i of user_ids pairs with index i of uts_rates. A repeated id keeps the rate of its
        // last occurrence.
        for (int i = 0; i < mParams.getUser_ids().size(); i++) {
            mUtsRateMap.put(mParams.getUser_ids().get(i), mParams.getUts_rates().get(i));
        }

        getView().initComponent(mParams.getClass_name());
        firstInitData();
    }

    @Override
    public void refreshData() {
        getStudentBatch();
    }

    private void getStudentBatch() {
        SlpTeacherNetBiz.getUserName(mParams.getUser_ids(), new IBizCallback<List<UserInfo>, IClassImproveResourceStudentView>(getViewRef()) {
            @Override
            public void onSuccess(List<UserInfo> result) {
                mUserInfoList.clear();
                if (!EmptyUtil.isEmpty(result)) {
                    mUserInfoList.addAll(result);
                    // Sorted by UserInfo's natural ordering, so the view shows that order rather
                    // than the server's.
                    Collections.sort(mUserInfoList);
                    if (mUserInfoList != null) {
                        // Graduation is decided per class, so every student gets the same status
                        // string.
                        boolean isGraduate = CommonBiz.isGraduateClass(mParams.getClass_id());
                        for (int i = 0; i < mUserInfoList.size(); i++) {
                            UserInfo user = mUserInfoList.get(i);
                            if(user!=null) {
                                user.setStudent_status(isGraduate?"graduated":"studying");
                            }
                        }
                    }
                    getView().initStudentList(mUserInfoList,CommonBiz.getPeriodByClassId(mParams.getClass_id()));
                    showSuccessView();
                } else {
                    // An empty or missing list is shown as a failure, the same as a network error.
                    showFailureView();
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                showFailureView();
            }
        });
    }

    @Override
    void onRecommendResourceGetSuccess(int position, List<RecommendResourceInfo> recommendResourceInfos) {

    }

    @Override
    void onRecommendResourceGetFail(int position, String errorNo, String errorMsg) {

    }

    public void toImproveResourceActivity(UserInfo userInfo,String eduPeriod) {
        // mParams is shared and changed here. The picked student's id, rate, period and status
        // overwrite the previous pick before the params go to the next screen.
        mParams.setUser_id(userInfo.getId());
        mParams.setUts_rate((mUtsRateMap.get(userInfo.getId())).floatValue());
        mParams.setEdu_period(eduPeriod);
        mParams.setSutend_status(userInfo.getStudent_status());
        IntentHelp.toClassImproveResourceActivity(getView().getViewActivity(), mParams);
    }
}
