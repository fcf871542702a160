/*
 * Sets up the paper screen for a teacher. init stores the exam list, initialises the view and
 * loads the user info. On success it restores the last stored course if the teacher still teaches
 * it, then asks the view to check the course. The filter methods change the class, status or
 * keyword on a given ExamInfo and make the view's paper-mark fragment reload its list. Class and
 * status changes reload only when the value differs.
 */
package com.nd.slp.exam.teacher.presenter;

import android.text.TextUtils;

import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.slp.exam.teacher.entity.ExamInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.IPaperView;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.LogUtil;

import java.util.List;

public class PaperWrapperPresenter extends BasePresenter<IPaperView> {
    private List<ExamInfo> examInfos;

    public PaperWrapperPresenter() {
    }

    public void init(List<ExamInfo> list) {
        this.examInfos = list;
        getView().initComponent(null);
        refreshData();
    }

    @Override
    public void refreshData() {
        loadUserInfo();
    }

    /**
     * 考试列表的学科是否合理
     */
    private boolean courseIsValid(String course) {
        // With no cached user the course counts as invalid. When a user exists, its teacher info
        // and teach list are used, and missing teacher info or teach list counts as invalid too.
        UserInfo userInfo = UserInfoCacheBiz.instance().getUserInfo();
        if (userInfo != null) {
            TeacherInfo teacherInfo = userInfo.getTeacher_info();
            List<TeacherClassInfo> infoList = teacherInfo == null ? null : teacherInfo.getTeach_infos();
            if (infoList == null) {
                return false;
            }
            for (TeacherClassInfo info : infoList) {
                // Returns true at the first teach entry whose course equals the given one; equals
                // is called on the entry's course.
                if (info.getCourse().equals(course)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 多学科老师处理逻辑
     */
    private void courseMethod() {
        String lastCourse = UserInfoCacheBiz.instance().getLastStorageCourse();
        // The stored course is switched to only if it is non-empty and still appears in the
        // teacher's teach list, so a course the teacher no longer teaches is ignored.
        if (!EmptyUtil.isEmpty(lastCourse) && courseIsValid(lastCourse)) {
            LogUtil.d(TAG, "存在上次登录过学科 " + lastCourse);
            UserInfoCacheBiz.instance().switchCourse(lastCourse);
        }
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        UserInfoCacheBiz.instance().getUserInfo(new IBizCallback<UserInfo, IPaperView>(getViewRef()) {
            {
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null user or one with an empty id gets the same failure view as a failed
                // request.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    PaperWrapperPresenter.this.showFailureView();
                } else {
                    // The stored course is restored before checkCourse, so the view checks the
                    // course after any switch.
                    courseMethod();
                    PaperWrapperPresenter.this.getView().checkCourse();
                    PaperWrapperPresenter.this.showSuccessView();
                }
            }

            @Override
            public void onFailure(int responseCode, String errorCode, String msg) {
                super.onFailure(responseCode, errorCode, msg);
                PaperWrapperPresenter.this.showFailureView();
            }
        });
    }

    /**
     * 改变classId
     */
    public void changeClassId(String classId, ExamInfo mExamInfo) {
        // classId must be non-null because equals is called on it; an unchanged class causes no
        // reload.
        if (!classId.equals(mExamInfo.getClassId())) {
            mExamInfo.setClassId(classId);
            getView().getPaperMarkFragment().reloadPaperList();
        }
    }

    public void changeStatus(String status, ExamInfo mExamInfo) {
        // Both null means no change. Otherwise a null or different status is stored and reloads:
        // "A" to null and null to "A" both reload, while "A" to "A" does nothing.
        if (status == null && mExamInfo.getStatus() == null) {
        } else if (status == null || !status.equals(mExamInfo.getStatus())) {
            mExamInfo.setStatus(status);
            getView().getPaperMarkFragment().reloadPaperList();
        }
    }

    public void search(String keyword, ExamInfo mExamInfo) {
        // Search reloads every time, even when the keyword matches the one already set.
        mExamInfo.setKeyword(keyword);
        getView().getPaperMarkFragment().reloadPaperList();
    }

    public String getCurrentCourseWhenMulti() {
        UserInfo userInfo = UserInfoCacheBiz.instance().getUserInfo();
        if (userInfo != null) {
            TeacherInfo teacherInfo = userInfo.getTeacher_info();
            if (teacherInfo != null) {
                List<TeacherClassInfo> tis = teacherInfo.getTeach_infos();
                // Returns the course only when there are two or more teach entries; one entry,
                // none, or any missing level gives null.
                if (tis != null && tis.size() > 1) {
                    return userInfo.getCourse();
                }
            }
        }
        return null;
    }

}
