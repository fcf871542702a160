/*
 * Keeps the display state for a question answer view and hands it to the view. init reads the
 * mode, question, student mark info and show-body flag from a Bundle. updateData and
 * setShowQuestionBody can replace them later, and the view sees changes only when updateUI calls
 * render.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.Bundle;

import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.presenter.viewintf.INewQuestionAnswerView;

public class NewQuestionAnswerPresenter extends BasePresenter<INewQuestionAnswerView> {

    private int mMode;
    private QuestionInfo mQuestionInfo;
    private QuestionEleanMarkInfo mStuQuestionMarkInfo;
    private boolean mShowQuestionBody;

    public void init(Bundle bundle) {
        // A missing key gives 0, and a missing serializable below gives null, which render then
        // receives as is.
        mMode = bundle.getInt("question_display_mode");
        // Defaults to showing the body when the caller leaves the key out.
        mShowQuestionBody = bundle.getBoolean("question_show_body", true);
        mQuestionInfo = (QuestionInfo) bundle.getSerializable("question_info");
        mStuQuestionMarkInfo = (QuestionEleanMarkInfo) bundle.getSerializable("question_stu_mark_info");
    }

    @Override
    public void refreshData() {
    }

    public void updateData(QuestionInfo questionInfo, QuestionEleanMarkInfo stuQuestionMarkInfo) {
        mQuestionInfo = questionInfo;
        mStuQuestionMarkInfo = stuQuestionMarkInfo;
    }

    public void setShowQuestionBody(boolean showQuestionBody) {
        mShowQuestionBody = showQuestionBody;
    }

    /**
     * The flag is not among render's arguments, so callers read it here.
     */
    public boolean isShowQuestionBody() {
        return mShowQuestionBody;
    }

    public void updateUI() {
        getView().render(mMode, mQuestionInfo, mStuQuestionMarkInfo);
    }
}
