/*
 * Holds one question and a student's mark for it, plus a display mode and a show-body flag, and
 * passes them to the view for drawing. init reads them from a Bundle; updateData replaces the
 * question and mark, and nothing is drawn until updateUI is called.
 */
package com.nd.slp.exam.teacher.presenter;

import android.os.Bundle;

import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.INewQuestionAnswerView;

/**
 * 新题目展示
 */

public class NewQuestionAnswerPresenter extends BasePresenter<INewQuestionAnswerView> {

    private QuestionInfo mQuestionInfo;
    private QuestionEleanMarkInfo mStuQuestionMarkInfo;

    private int mMode;

    private boolean mShowQuestionBody;

    public NewQuestionAnswerPresenter() {
    }

    public void init(Bundle bundle) {
        mMode = bundle.getInt("question_display_mode");
        // The body is shown unless the Bundle says otherwise.
        mShowQuestionBody = bundle.getBoolean("question_show_body", true);
        mQuestionInfo = (QuestionInfo) bundle.getSerializable("question_info");
        mStuQuestionMarkInfo = (QuestionEleanMarkInfo) bundle.getSerializable("question_stu_mark_info");
    }

    @Override
    public void refreshData() {
    }

    /**
     * Only swaps the stored values; call updateUI afterwards to redraw.
     */
    public void updateData(QuestionInfo questionInfo, QuestionEleanMarkInfo questionMarkInfo) {
        mQuestionInfo = questionInfo;
        mStuQuestionMarkInfo = questionMarkInfo;
    }

    public void setShowQuestionBody(boolean showQuestionBody) {
        this.mShowQuestionBody = showQuestionBody;
    }

    public boolean isShowQuestionBody() {
        return mShowQuestionBody;
    }

    /**
     * The mode always comes from the Bundle given to init, since no other method changes it.
     */
    public void updateUI(){
        getView().render(mMode, mQuestionInfo, mStuQuestionMarkInfo);
    }

}
