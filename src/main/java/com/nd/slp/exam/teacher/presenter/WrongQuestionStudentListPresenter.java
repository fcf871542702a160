/*
 * Lists the students who got one question wrong in an exam and opens a chosen student's wrong
 * questions. init reads the parameters from the intent and closes the activity when they are
 * absent. refreshData makes no request: it passes the student list from the parameters to the
 * view. toErrorQuestion builds the parameters for the wrong-question page.
 */
package com.nd.slp.exam.teacher.presenter;

import android.content.Intent;

import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.entity.params.ErrorQuestionParams;
import com.nd.slp.exam.teacher.entity.params.ErrorQuestionStudentsParams;
import com.nd.slp.exam.teacher.entity.question.ErrorQuestionStudentInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.IWrongQuestionStudentListView;

import java.util.List;

/**
 * Description :  错题，具体某个错的学生列表
 */
public class WrongQuestionStudentListPresenter extends BasePresenter<IWrongQuestionStudentListView> {
    private List<ErrorQuestionStudentInfo> mStudents;
    private String mExamId;
    private String mClassName;

    public WrongQuestionStudentListPresenter() {
    }

    public void init(Intent intent) {
        ErrorQuestionStudentsParams params = (ErrorQuestionStudentsParams) intent.getSerializableExtra("key_error_question_params");
        if (params == null) {
            getView().finishActivity();
        } else {
            mExamId = params.getExam_id();
            mClassName = params.getClass_name();
            mStudents = params.getStudent_error_questions();
            firstInitData();
        }
    }

    @Override
    public void refreshData() {
        getView().updateStudentList(mStudents);
        showSuccessView();
    }

    /**
     * Copies the student's user id, session id (as the params id) and wrong questions, plus this
     * exam's id, into new params and opens the wrong-question page at index 0; a null student does
     * nothing.
     */
    public void toErrorQuestion(ErrorQuestionStudentInfo data) {
        if (data != null) {
            ErrorQuestionParams errorQuestionParams = new ErrorQuestionParams();
            errorQuestionParams.setUser_id(data.getUser_id());
            errorQuestionParams.setExam_id(mExamId);
            errorQuestionParams.setId(data.getSession_id());
            errorQuestionParams.setError_questions(data.getError_questions());
            IntentHelp.toErrorQuestionActivity(getView().getViewActivity(), errorQuestionParams, 0, true);
        }
    }
}
