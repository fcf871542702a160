/*
 * Lists the students of one class in a unit test whose test status matches a given value, and
 * opens a single student's exam report on tap. The filter parameters come from a
 * StudentsByLevelInfo stored in the bundle. init checks them before firstInitData. refreshData
 * requests the class list and filters it by status before passing it to the view.
 */
package com.nd.slp.exam.teacher.presenter;

import android.os.Bundle;

import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.entity.report.ReportParamInfo;
import com.nd.slp.exam.teacher.entity.report.StudentsByLevelInfo;
import com.nd.slp.exam.teacher.entity.report.UtsStudentInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.IUtsStudentListView;
import com.nd.slp.exam.teacher.utils.EmptyUtil;

import java.util.List;

/**
 * 该逻辑处理只涉及单元测试使用
 */
public class UtsStudentListPresenter extends BasePresenter<IUtsStudentListView> {

    private StudentsByLevelInfo mParams;

    public UtsStudentListPresenter() {
    }

    public void init(Bundle bundle) {
        // A missing bundle entry closes the screen, so later methods can use mParams without
        // checking it.
        mParams = (StudentsByLevelInfo) bundle.getSerializable("students_by_level_params");
        if (mParams == null) {
            getView().finishActivity();
        } else {
            firstInitData();
        }
    }

    @Override
    public void refreshData() {
        // This callback is built without the view reference, unlike the other callbacks here.
        SlpTeacherNetBiz.getStudentUtsList(mParams.getExam_id(),
                mParams.getTest_type(),
                mParams.getClass_id(),
                new IBizCallback<List<UtsStudentInfo>, IToastView>() {
                    {
                    }

                    @Override
                    public void onSuccess(List<UtsStudentInfo> result) {
                        if (getView() == null) {
                            return;
                        }
                        // The view may get null when the server returns an empty list, because
                        // filterUts returns null in that case.
                        getView().updateStudentList(filterUts(result));
                        showSuccessView();
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        showFailureView();
                    }
                });
    }

    public void clickStudent(UtsStudentInfo studentInfo) {
        // The report is built for one student. Class id and name are cleared, the education period
        // is still derived from the class id, and the title is set to include the student's name.
        ReportParamInfo params = new ReportParamInfo();
        params.setCourse(mParams.getCourse());
        params.setExam_id(mParams.getExam_id());
        params.setTest_type(mParams.getTest_type());
        params.setTitle(mParams.getExam_name());
        params.setReport_type("main_student");
        params.setStudent_id(studentInfo.getUser_id());
        params.setTitleIsShowStuName(true);
        params.setClass_id(null);
        params.setClass_name(null);
        params.setEdu_period(CommonBiz.getPeriodByClassId(mParams.getClass_id()));
        IntentHelp.toExamReportActivity(getView().getViewActivity(), params);
    }

    /**
     * 只保留单元测试状态与参数一致的学生
     *
     * @param result
     * @return
     */
    private List<UtsStudentInfo> filterUts(List<UtsStudentInfo> result) {
        // Returns null, not an empty list, for null or empty input.
        if (EmptyUtil.isEmpty(result)) {
            return null;
        }
        // Removes entries in place from the end, so removing an item never shifts one not yet
        // checked. For statuses [A,B,A] filtered by A, index 2 is kept, index 1 is removed, and
        // index 0 is kept, giving [A,A].
        for (int i = result.size() - 1; i >= 0; i--) {
            UtsStudentInfo info = result.get(i);
            if (!info.getUts_status().equals(mParams.getUts_status())) {
                result.remove(i);
            }
        }
        return result;
    }

}
