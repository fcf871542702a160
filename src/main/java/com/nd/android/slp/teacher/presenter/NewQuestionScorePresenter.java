/*
 * Keeps the display state for one scored question or sub-question and hands it to the view. init
 * fills the mode, question, mark info and sub-question index from a Bundle, and updateData
 * replaces the last three together. updateUI passes all four to render.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.Bundle;

import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.presenter.viewintf.INewQuestionScoreView;

import java.io.Serializable;

public class NewQuestionScorePresenter extends BasePresenter<INewQuestionScoreView> {

    private int mMode;
    private QuestionInfo mQuestionInfo;
    private QuestionEleanMarkInfo mStuQuestionMarkInfo;
    private int mSubIndex;

    public void init(Bundle bundle) {
        mMode = bundle.getInt("question_display_mode");
        mQuestionInfo = (QuestionInfo) bundle.getSerializable("question_info");

        // The mark info is assigned only when present, so a missing key keeps any earlier value.
        // updateData, by contrast, stores a null argument.
        Serializable markInfo = bundle.getSerializable("question_stu_mark_info");
        if(markInfo != null) {
            mStuQuestionMarkInfo = (QuestionEleanMarkInfo) markInfo;
        }

        // getInt returns 0 when the key is absent.
        mSubIndex = bundle.getInt("question_sub_index");
    }

    @Override
    public void refreshData() {
    }

    public void updateData(QuestionInfo questionInfo, QuestionEleanMarkInfo stuQuestionMarkInfo, int subNdex) {
        mQuestionInfo = questionInfo;
        mStuQuestionMarkInfo = stuQuestionMarkInfo;
        mSubIndex =subNdex;
    }

    public void updateUI() {
        getView().render(mMode, mSubIndex, mQuestionInfo, mStuQuestionMarkInfo);
    }

    public int getSubIndex() {
        return mSubIndex;
    }
}
