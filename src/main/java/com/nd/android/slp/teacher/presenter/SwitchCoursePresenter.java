/*
 * Lists the signed-in teacher's taught courses and switches the cached current course to the one
 * picked, unless it is already current. init reads the cached user info once, and refreshData and
 * clickCourse depend on it, so init must run first.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;

import com.nd.android.slp.teacher.presenter.viewintf.ISwitchCourseView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;

public class SwitchCoursePresenter extends BasePresenter<ISwitchCourseView> {

    private UserInfo mUserInfo;

    public SwitchCoursePresenter() {
    }

    public void init(Intent data) {
        mUserInfo = UserInfoCacheBiz.instance().getUserInfo();

        firstInitData();
    }
    @Override
    public void refreshData() {
        // Requires init to have loaded a user whose teacher info is present, since neither is
        // checked here.
        TeacherInfo teacherInfo = mUserInfo.getTeacher_info();
        getView().initMultiCourse(mUserInfo.getCourse(), teacherInfo.getTeach_infos());
        showSuccessView();
    }

    /**
     * 点击学科
     * @param course 学科
     **/
    public void clickCourse(String course) {
        // Picking the course that is already current only shows a toast and leaves the cache
        // untouched.
        if(course.equals(mUserInfo.getCourse())) {
            getView().showToast(R.string.slp_is_current_course);

        } else {
            chooseCourse(course);
        }
    }

    /**
     * 选择学科
     * @param course 学科
     **/
    public void chooseCourse(String course) {
        // The cache is switched first, so the course is already current when the view is told of
        // the success.
        UserInfoCacheBiz.instance().switchCourse(course);
        getView().switchCourseSuccess(course);
    }
}
