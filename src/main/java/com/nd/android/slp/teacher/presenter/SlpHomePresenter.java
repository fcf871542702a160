/*
 * Drives the teacher home screen: the resource center, the best master ranking and the course
 * switcher. firstInitData checks the network. Without a network it shows an error; with one it
 * calls refreshData, showing the loading view first if no request has succeeded yet. refreshData
 * resets state, updates the resource center from the cached user's course, and loads the course
 * image configuration. loadData then runs whether or not that load succeeds and fills each ranking
 * entry's course image URL from the configuration cache. initCourse builds the course choices from
 * the cached teacher info.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.biz.SystemConfigCacheBiz;
import com.nd.android.slp.teacher.entity.CourseInfo;
import com.nd.android.slp.teacher.entity.SystemConfigInfo;
import com.nd.android.slp.teacher.net.response.BestMasterResponse;
import com.nd.android.slp.teacher.presenter.viewintf.ISlpHomeView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

public class SlpHomePresenter extends BasePresenter<ISlpHomeView> {

    public void init() {
        getView().initComponent();

        firstInitData();
    }

    public void updateResCenter() {
        // The user info comes from the cache. When it is null, the resource center view is not
        // touched.
        UserInfo mUserInfo = UserInfoCacheBiz.instance().getUserInfo();
        if (mUserInfo != null) {
            getView().initResCenterView(mUserInfo.getCourse());
        }
    }

    public void loadData() {
        // Each returned entry is changed in place to add its course image URL before the whole
        // list is passed to the view.
        SlpTeacherNetBiz.getBestMasterRank(new IBizCallback<List<BestMasterResponse>, IToastView>() {

            @Override
            public void onSuccess(List<BestMasterResponse> result) {
                if (result != null) {
                    for (int i = 0; i < result.size(); i++) {
                        BestMasterResponse bm = result.get(i);
                        // The URL is looked up with the "2x" size key and the entry's course, in
                        // the configuration that refreshData loaded first.
                        String courseUrl = SystemConfigCacheBiz.instance().getSmallCourseImageUrl(
                                "2x", bm.getCourse());
                        bm.setCourseUrl(courseUrl);
                    }
                }
                // A null result also reaches the view, followed by the success view.
                getView().updateBestMasterView(result);
                showSuccessView();
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                // If the request fails while the network is up, only the ranking area is cleared
                // by passing null. If the network is down, the whole page switches to the failure
                // view.
                if (NetWorkUtil.checkNetWork(false)) {
                    getView().updateBestMasterView(null);
                } else {
                    showFailureView();
                }
            }
        });
    }

    public void initCourse() {
        UserInfo mUserInfo = UserInfoCacheBiz.instance().getUserInfo();
        if (mUserInfo != null) {
            TeacherInfo teacherInfo = mUserInfo.getTeacher_info();
            if (teacherInfo != null) {
                List<TeacherClassInfo> tis = teacherInfo.getTeach_infos();
                // A course list is built only when there are at least two teach infos. Zero, one
                // or a missing teacher info all end in setCurCourse(null, null).
                if (tis != null && tis.size() > 1) {
                    List<CourseInfo> courses = new ArrayList<CourseInfo>();
                    for (int i = 0; i < tis.size(); i++) {
                        CourseInfo ci = new CourseInfo();
                        ci.setCourseCode(tis.get(i).getCourse());
                        // Example: teach infos with courses A and B and a user course of B produce
                        // [A, B] with only B selected. A null user course selects nothing, and
                        // every duplicate entry that matches is selected.
                        if (mUserInfo.getCourse() != null
                                && mUserInfo.getCourse().equals(ci.getCourseCode())) {
                            ci.setSelected(true);
                        }
                        courses.add(ci);
                    }
                    getView().setCurCourse(mUserInfo.getCourse(), courses);
                    return;
                }
            }
        }
        getView().setCurCourse(null, null);
    }

    @Override
    public void refreshData() {
        // The inherited reset runs before reloading anything.
        reset();
        updateResCenter();

        // Both callbacks call loadData, so the ranking is always requested. A failed configuration
        // load only affects which image URLs the cache can supply.
        SystemConfigCacheBiz.instance().getSystemConfig("course_image_index",
                new IBizCallback<SystemConfigInfo, IToastView>() {
                    @Override
                    public void onSuccess(SystemConfigInfo result) {
                        loadData();
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        loadData();
                    }
                });
    }

    @Override
    public void firstInitData() {
        if (NetWorkUtil.checkNetWork(false)) {
            // The full loading view appears only until the first successful request, so a later
            // refresh keeps the current content visible.
            if (!hadRequestSuccess()) {
                getView().showLoadingView();
            }
            refreshData();
        } else {
            getView().showErrorView(R.string.slp_net_error, 0);
        }
    }
}
