/*
 * Presenter for the ability attainment home screen, built on the student list presenter. It
 * supplies the fixed class entry that heads the list and turns list selections into navigation.
 * Each navigation method reads the current course from the cached user info and passes it,
 * together with the selection, to an IntentHelp call that opens the matching report activity.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.presenter.viewintf.IAbilityAttainmenHomeView;
import com.nd.android.slp.teacher.widget.studentlist.StudentListView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;

public class AbilityAttainmenHomePresenter extends StudentListViewPresenter<IAbilityAttainmenHomeView> {
    public AbilityAttainmenHomePresenter() {
    }

    @Override
    public StudentListView.Student getFirstItemObject() {
        // The first item is a placeholder Student carrying a label string and a class icon rather
        // than a real student, so it needs no id.
        StudentListView.Student reportType = new StudentListView.Student();
        reportType.setName(getView().getResString(R.string.slp_ability_attainmen_home_class_name));
        reportType.setDefaultImageResid(R.drawable.slp_ic_class_ability_headphoto);
        return reportType;
    }

    public void goAbilityReport4GeneralActivity(String edu_period) {
        // The cached user info must already be loaded: if getUserInfo() returns null, the getId()
        // call throws before any navigation happens.
        String uid = UserInfoCacheBiz.instance().getUserInfo().getId();
        String course = UserInfoCacheBiz.instance().getCurCourse();
        IntentHelp.toAllClassAbilityReportActivity(getView().getViewActivity(), course, uid, edu_period);
    }

    public void goAbilityReport4StudentActivity(String studentId, String studentName, String edu_period, String gradeCode, String classId) {
        String course = UserInfoCacheBiz.instance().getCurCourse();
        // IntentHelp takes studentName before studentId, the reverse of this method's own
        // parameter order, so keep the order when editing either signature.
        IntentHelp.toStudentAbilityReportActivity(getView().getViewActivity(), course, studentName, studentId, edu_period, gradeCode, classId);
    }

    public void goAbilityReport4ClassActivity(String classId, String className, String gradeCode, String edu_period) {
        String course = UserInfoCacheBiz.instance().getCurCourse();
        IntentHelp.toSingleClassAbilityReportActivity(getView().getViewActivity(), course, classId, className, gradeCode, edu_period);
    }
}
