/*
 * Runs the start-up check for a signed-in user: it fetches one system config entry, then the user
 * info, and decides where the user goes. A missing user or id shows the account-disabled logout
 * dialog, and a user without the TEACHER role gets the exit dialog. A teacher resumes the last
 * stored course if it is still among their taught courses. Otherwise the teacher goes straight in
 * with their only course, is logged out when there is none, or sees a course picker whose choice
 * returns through chooseCourse. mUserInfo, set in the user callback, is shared by all later
 * checks.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;

import com.nd.android.common.update.AppUpdate;
import com.nd.android.common.update.DefaultAppUpdateListener;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.SystemConfigCacheBiz;
import com.nd.android.slp.teacher.entity.SystemConfigInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IUserVerifyView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.component.MainContainerActivity;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.List;

/**
 * 用户验证
 **/
public class UserVerifyPresenter extends BasePresenter<IUserVerifyView> {

    private UserInfo mUserInfo;

    public UserVerifyPresenter() {
    }

    public void init(Intent data) {
        firstInitData();
    }

    private void update() {
        AppUpdate.instance().beginCheckUpdate(getView().getViewActivity(), new DefaultAppUpdateListener(getView().getViewActivity(), false),
                false, false, MainContainerActivity.class.getName());
    }


    @Override
    public void refreshData() {
        CommonBiz.reset();
        // The user-info request starts only after the course_image_common config loads, and either
        // request failing ends in the failure view.
        SystemConfigCacheBiz.instance().getSystemConfig("course_image_common", new IBizCallback<SystemConfigInfo, IToastView>() {
            {
            }

            @Override
            public void onSuccess(SystemConfigInfo systemConfigInfo) {
                UserInfoCacheBiz.instance().getUserInfo(new IBizCallback<UserInfo, IUserVerifyView>(UserVerifyPresenter.this.getViewRef()) {
                    {
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        mUserInfo = userInfo;
                        // A null user or an empty id is treated as a disabled account. As in
                        // verifyRole, the success view is shown before the logout dialog.
                        if(mUserInfo == null || EmptyUtil.isEmpty(mUserInfo.getId())) {
                            UserVerifyPresenter.this.showSuccessView();
                            UserVerifyPresenter.this.getView().showLogoutDialog(R.string.slp_prompt_account_disabled);
                        } else {
                            verifyRole();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, String rawMsg) {
                        super.onFailure(code, msg, rawMsg);
                        UserVerifyPresenter.this.showFailureView();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg, String rawMsg) {
                super.onFailure(code, msg, rawMsg);
                UserVerifyPresenter.this.showFailureView();
            }
        });
    }

    private void verifyRole() {

        // The role check is an exact, case-sensitive match on TEACHER in the role list, and an
        // empty role list fails it.
        if (!EmptyUtil.isEmpty(mUserInfo.getRoles()) && mUserInfo.getRoles().contains("TEACHER")) {
            courseMethod();
        } else {
            //老师才能登录
            showSuccessView();
            getView().showLogoutDialog(R.string.slp_exit_message);
        }
    }

    /**
     * Linear search of the taught courses for an exact match, returning false when none matches.
     * It needs non-null teacher info and teach list, since neither is checked here.
     */
    private boolean courseIsValid(String course) {
        boolean isExist = false;
        TeacherInfo teacherInfo = mUserInfo.getTeacher_info();
        List<TeacherClassInfo> teacherClassInfos = teacherInfo.getTeach_infos();
        for(TeacherClassInfo teacherClassInfo: teacherClassInfos){
            if(teacherClassInfo.getCourse().equals(course)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    private void courseMethod() {

        // A stored course counts only if the teacher still teaches it. Otherwise control falls
        // through to the choice based on the taught-course list below.
        String lastCourse = UserInfoCacheBiz.instance().getLastStorageCourse();
        if(!EmptyUtil.isEmpty(lastCourse) && courseIsValid(lastCourse)) {
            //存在上次登录课程
            LogUtil.d(TAG, "存在上次登录过学科 " + lastCourse);
            UserInfoCacheBiz.instance().switchCourse(lastCourse);
            goNextPage();

        } else {
            TeacherInfo teacherInfo = mUserInfo.getTeacher_info();
            List<TeacherClassInfo> teacherClassInfos = teacherInfo.getTeach_infos();
            // With no taught courses, the user is sent to logout and this activity finishes, with
            // a toast giving the reason.
            if (EmptyUtil.isEmpty(teacherClassInfos)) {
                AppFactory.instance().goPage(getView().getViewActivity(), "cmp://com.nd.sdp.uc_component/logout");
                getView().finishActivity();
                getView().showToast(R.string.slp_course_not_exist);

            } else if (teacherClassInfos.size() == 1) {
                //只有一个学科 直接进入到主页面
                TeacherClassInfo teacherClassInfo = teacherClassInfos.get(0);
                LogUtil.d(TAG, "只有一个学科，直接进入到主页面 " + teacherClassInfo.getCourse());
                // Example: a single entry with course math switches the cache to math and opens
                // the main tab page without showing the picker.
                chooseCourse(teacherClassInfo.getCourse());

            } else {
                //多个学科 要进入到学科选择页面
                LogUtil.d(TAG, "存在多个学科");
                ((IUserVerifyView) getView()).initMultiCourse(teacherClassInfos);
                // Navigation waits here for the user's pick, which arrives through chooseCourse.
                showSuccessView();
            }
        }
    }

    /**
     * 选择学科
     * @param course 学科
     **/
    public void chooseCourse(String course) {
        // The cache is switched before navigating, so the chosen course is already current when
        // the main page opens.
        UserInfoCacheBiz.instance().switchCourse(course);
        goNextPage();
    }

    private void goNextPage() {
        // Opens the main component's tab page, then finishes this verification screen.
        AppFactory.instance().goPage(getView().getViewActivity(),"cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");
        getView().finishActivity();
    }

}
