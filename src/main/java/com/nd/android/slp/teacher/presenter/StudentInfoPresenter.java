/*
 * Shows one student's statistics and a readable list of their superior courses. init reads the
 * student uid from the bundle and finishes the activity if it is empty; otherwise it starts the
 * first load, which calls refreshData and then getStudentInfo. On success the statistics are
 * stored and shown, and the course dictionary cache is checked. If the dictionary is missing, the
 * raw course values are shown with the failure view. If it is present, getDictData loads the
 * dictionary asynchronously before showing the formatted course text and the success view.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.Bundle;

import com.nd.android.slp.teacher.biz.DictTypeCacheBiz;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.DictTypeConstant;
import com.nd.android.slp.teacher.entity.CodeTitleInfo;
import com.nd.android.slp.teacher.entity.StudentStatistucsInfo;
import com.nd.android.slp.teacher.helper.ConvertHelper;
import com.nd.android.slp.teacher.presenter.viewintf.IStudentInfoView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;

import java.util.List;

public class StudentInfoPresenter extends BasePresenter<IStudentInfoView> {
    private String mUid;
    /**
     * This field is set in the statistics callback before getDictData starts, because the
     * dictionary callback reads the superior courses from it later.
     */
    private StudentStatistucsInfo mStudentInfo;

    public void init(Bundle bundle) {
        mUid = (String) bundle.get("student_uid");
        // A null or empty uid finishes the activity and no request is sent.
        if (EmptyUtil.isEmpty(mUid)) {
            getView().finishActivity();
        } else {
            firstInitData();
        }
    }

    @Override
    public void refreshData() {
        getStudentInfo();
    }

    public void getStudentInfo() {
        getView().showLoading(R.string.slp_get_data);
        SlpTeacherNetBiz.getStudentStatistics(mUid, new IBizCallback<StudentStatistucsInfo, IStudentInfoView>(getViewRef()) {

            @Override
            public void onSuccess(StudentStatistucsInfo result) {
                if (getView() != null) {
                    getView().dismissLoading();
                    mStudentInfo = result;
                    getView().initStudentInfo(result);
                    //获取课程字典数据
                    List<CodeTitleInfo> courseTitleInfos = DictTypeCacheBiz.instance().getCodeTitleInfos(DictTypeConstant.DT_COURSE);
                    if (courseTitleInfos == null) {
                        // With no course dictionary in the cache, the one-argument combineForSpace
                        // joins the raw values, and the page then shows the failure view.
                        getView().updateCourseText(ConvertHelper.combineForSpace(mStudentInfo.getSuperior_course()));
                        showFailureView();
                    } else {
                        // The dictionary is already cached here, yet it is still loaded through
                        // the async path before the course text is formatted.
                        getDictData();
                    }
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                if (getView() != null) {
                    getView().dismissLoading();
                    showFailureView();
                }
            }
        });
    }

    private void getDictData() {
        DictTypeCacheBiz.instance().getAsyncDictList(new DictTypeCacheBiz.DictCallback(DictTypeConstant.DT_COURSE) {
            @Override
            protected void onSuccess(List<CodeTitleInfo> codeTitleInfos) {
                getView().dismissLoading();
                showSuccessView();
                // The dictionary is read from the cache again, not taken from the callback's
                // argument, and combined with the stored superior courses.
                updateFormatCourse(mStudentInfo.getSuperior_course(), DictTypeCacheBiz.instance().getCodeTitleInfos(DictTypeConstant.DT_COURSE));
            }

            @Override
            protected void onFail() {
                showFailureView();
            }
        });
    }

    private void updateFormatCourse(List<String> superiorCourse, List<CodeTitleInfo> courseDictInfos) {
        // This is the two-argument form of combineForSpace, which takes the course dictionary; the
        // null-dictionary path uses the one-argument form.
        String formatCourse = ConvertHelper.combineForSpace(superiorCourse, courseDictInfos);
        getView().updateCourseText(formatCourse);
    }
}
