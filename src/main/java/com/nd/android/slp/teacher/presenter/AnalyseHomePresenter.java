/*
 * Presenter for the analysis home screen: init builds the view's components first and then calls
 * refreshData, which only switches the view to its success state, since there is no data to load.
 * getCurrentCourseWhenMulti reads the cached user info.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.presenter.viewintf.IAnalyseHomeView;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;

import java.util.List;

/**数据初始化
 */
public class AnalyseHomePresenter extends BasePresenter<IAnalyseHomeView> {
    public AnalyseHomePresenter() {
    }

    /**
     * initComponent must run before refreshData so that the components exist when the success view
     * is shown.
     */
    public void init(){
        getView().initComponent();
        refreshData();
    }
    @Override
    public void refreshData() {
        showSuccessView();
    }

    /**
     * 如果当前用户存在多个科目，则获取当前课程名称
     */
    public String getCurrentCourseWhenMulti() {
        UserInfo mUserInfo = UserInfoCacheBiz.instance().getUserInfo();
        if(mUserInfo != null) {
            TeacherInfo teacherInfo = mUserInfo.getTeacher_info();
            if(teacherInfo != null) {
                List<TeacherClassInfo> tis = teacherInfo.getTeach_infos();
                // Returns the course only when the teacher has two or more teaching entries; a
                // null user, null teacher info, null list, or a list of zero or one entries all
                // give null.
                if(tis != null && tis.size() > 1) {
                    return mUserInfo.getCourse();
                }
            }
        }
        return null;
    }
}
