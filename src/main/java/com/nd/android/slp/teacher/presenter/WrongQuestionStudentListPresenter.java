/*
 * Shows the students who got questions wrong in one exam and opens one student's wrong-question
 * screen. init takes the exam ID, class name and student list from the Intent, finishing the
 * activity when they are absent. refreshData hands the stored list to the view, and
 * toErrorQuestion turns a chosen student into ErrorQuestionParams.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.entity.params.ErrorQuestionParams;
import com.nd.android.slp.teacher.entity.params.ErrorQuestionStudentsParams;
import com.nd.android.slp.teacher.entity.question.ErrorQuestionStudentInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IWrongQuestionStudentListView;

import java.util.List;

public class WrongQuestionStudentListPresenter extends BasePresenter<IWrongQuestionStudentListView> {

    private String mExamId;

    private List<ErrorQuestionStudentInfo> mStudents;
    private String mClassName;

    public WrongQuestionStudentListPresenter() {
    }

    @Override
    public void refreshData() {
        IWrongQuestionStudentListView view = getView();
        view.updateStudentList(mStudents);
        showSuccessView();
    }

    public void init (Intent intent) {
        ErrorQuestionStudentsParams params = (ErrorQuestionStudentsParams) intent.getSerializableExtra("key_error_question_params");
        if (params == null) {
            getView().finishActivity();
        }else {
            mExamId = params.getExam_id();
            mClassName = params.getClass_name();
            mStudents = params.getStudent_error_questions();
            firstInitData();
        }
    }

    public void toErrorQuestion(ErrorQuestionStudentInfo student) {
        if(student != null) {
            ErrorQuestionParams params = new ErrorQuestionParams();
            params.setUser_id(student.getUser_id());
            params.setExam_id(mExamId);
            // The student's session ID becomes the params ID, which the wrong-question screen
            // pairs with the exam ID in its requests; the screen opens with index 0 and false as
            // the last argument.
            params.setId(student.getSession_id());
            params.setError_questions(student.getError_questions());

            IntentHelp.toErrorQuestionActivity(getView().getViewActivity(), params, 0, false);
        }
    }
}
