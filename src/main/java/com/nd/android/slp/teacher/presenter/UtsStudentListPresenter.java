/*
 * Presenter for a UTS student list: it reads a StudentsByLevelInfo from the launching Bundle,
 * loads that exam, test type and class's students, keeps those whose UTS status matches, and opens
 * a student exam report on click. init must run first, since refreshData and clickStudent both
 * read mParams; a missing extra closes the activity instead.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.Bundle;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.report.ReportParamInfo;
import com.nd.android.slp.teacher.entity.report.StudentsByLevelInfo;
import com.nd.android.slp.teacher.entity.report.UtsStudentInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IUtsStudentListView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.net.IBizCallback;

import java.util.List;

public class UtsStudentListPresenter extends BasePresenter<IUtsStudentListView> {

    /**
     * Set only in init; non-null whenever firstInitData is reached.
     */
    private StudentsByLevelInfo mParams;

    public UtsStudentListPresenter() {
    }

    public void init(Bundle extras) {
        mParams = (StudentsByLevelInfo) extras.getSerializable("students_by_level_params");

        if (mParams == null) {
            getView().finishActivity();
        } else {
            firstInitData();
        }
    }

    @Override
    public void refreshData() {
        SlpTeacherNetBiz.getStudentUtsList(mParams.getExam_id(), mParams.getTest_type(), mParams.getClass_id(), new
                IBizCallback<List<UtsStudentInfo>>() {
                    {
                    }

                    @Override
                    public void onSuccess(List<UtsStudentInfo> utsStudentInfos) {
                        // filterUts returns null for a null or empty response, so the view can
                        // receive null rather than an empty list.
                        getView().updateStudentList(filterUts(utsStudentInfos));
                        showSuccessView();
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        showFailureView();
                    }
                });
    }

    public void clickStudent(UtsStudentInfo utsStudent) {
        ReportParamInfo info = new ReportParamInfo();
        info.setCourse(mParams.getCourse());
        info.setExam_id(mParams.getExam_id());
        info.setTest_type(mParams.getTest_type());
        info.setTitle(mParams.getExam_name());
        info.setReport_type("main_student");
        info.setStudent_id(utsStudent.getUser_id());
        info.setTitleIsShowStuName(true);
        // Class id and name are cleared, yet the education period below is still derived from the
        // list's class id.
        info.setClass_id(null);
        info.setClass_name(null);
        info.setEdu_period(CommonBiz.getPeriodByClassId(mParams.getClass_id()));
        IntentHelp.toExamReportActivity(getView().getViewActivity(), info);
    }

    // 过滤掉与参数不符合的UTS
    private List<UtsStudentInfo> filterUts(List<UtsStudentInfo> utsStudentInfos) {
        if (EmptyUtil.isEmpty(utsStudentInfos)) {
            return null;
        }
        // Walking backwards keeps removal by index correct: removing index 3 of 5 shifts only
        // index 4, already checked.
        for (int i = utsStudentInfos.size() - 1; i >= 0; i--) {
            // Each item's status must be non-null; a null status in mParams equals nothing, so
            // every item is removed. The response list is modified in place.
            if (!utsStudentInfos.get(i).getUts_status().equals(mParams.getUts_status())) {
                utsStudentInfos.remove(i);
            }
        }
        return utsStudentInfos;
    }
}
