/*
 * Holds the filter actions for exam paper lists. Class, status and keyword changes are written
 * into the given ExamInfo, then the view's paper mark fragment reloads its list. Class and status
 * changes reload only when the value actually changes. Loading no data itself, it just shows the
 * success view.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.UserInfoCacheBiz;
import com.nd.android.slp.teacher.entity.ExamInfo;
import com.nd.android.slp.teacher.entity.TeacherClassInfo;
import com.nd.android.slp.teacher.entity.TeacherInfo;
import com.nd.android.slp.teacher.entity.UserInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IPaperView;

import java.util.List;

public class PaperWrapperPresenter extends BasePresenter<IPaperView> {
    private List<ExamInfo> examInfos;

    /**
     * Stores the exams, initialises the view with null, then refreshData shows the success view
     * directly.
     */
    public void init(List<ExamInfo> exams) {
        this.examInfos = exams;

        getView().initComponent(null);
        refreshData();
    }

    @Override
    public void refreshData() {
        showSuccessView();
    }

    public void toPaperSearchActivity(ExamInfo examInfo) {
        if (examInfo != null) {
            IntentHelp.toPaperSearchActivity(getView().getViewActivity(), examInfo);
        }
    }

    /**
     * classId must be non-null because equals is called on it. Nothing is reloaded when the class
     * is unchanged.
     */
    public void changeClassId(String classId, ExamInfo examInfo) {
        if (!classId.equals(examInfo.getClassId())) {
            examInfo.setClassId(classId);
            getView().getPaperMarkFragment().reloadPaperList();
        }
    }

    /**
     * Null-aware change test: both null or equal strings means no reload, while "open" to null or
     * null to "open" reloads.
     */
    public void changeStatus(String status, ExamInfo examInfo) {
        if ((status == null && examInfo.getStatus() != null)
                || (status != null && !status.equals(examInfo.getStatus()))) {
            examInfo.setStatus(status);
            getView().getPaperMarkFragment().reloadPaperList();
        }
    }

    /**
     * Reloads every time, even when the keyword is the same as before.
     */
    public void search(String keyword, ExamInfo examInfo) {
        examInfo.setKeyword(keyword);
        getView().getPaperMarkFragment().reloadPaperList();
    }

    /**
     * Returns the cached user's course only when the teacher has more than one teach info entry.
     * It returns null for a missing user, teacher info or list, or a list of 0 or 1.
     */
    public String getCurrentCourseWhenMulti() {
        UserInfo mUserInfo = UserInfoCacheBiz.instance().getUserInfo();
        if (mUserInfo != null) {
            TeacherInfo teacherInfo = mUserInfo.getTeacher_info();
            if (teacherInfo != null) {
                List<TeacherClassInfo> tis = teacherInfo.getTeach_infos();
                if (tis != null && tis.size() > 1) {
                    return mUserInfo.getCourse();
                }
            }
        }
        return null;
    }

}
