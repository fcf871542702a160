/*
 * Holds the arguments for one question's score screen: display mode, question, the student's mark
 * info and a sub-question index. init reads them from a Bundle, and updateData replaces all but
 * the mode. updateUI passes whatever the fields hold to the view's render call, so init or
 * updateData must run first. refreshData does nothing here.
 */
package com.nd.slp.exam.teacher.presenter;

import android.os.Bundle;

import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.INewQuestionScoreView;

import java.io.Serializable;

/**
 * 批卷答题界面的Presenter
 */
public class NewQuestionScorePresenter extends BasePresenter<INewQuestionScoreView> {
	//-------------------------------------- 传递参数 --------------------------------------
	/**
	 * 界面模式（查看还是批改)
	 */
	private int mMode;
	/**
	 * 题目信息
	 */
	private QuestionInfo mQuestionInfo;
	/**
	 * 学生答题信息
	 */
	private QuestionEleanMarkInfo mStuQuestionMarkInfo;

	private int mSubIndex;

	public NewQuestionScorePresenter() {
	}

	public void init(Bundle bundle) {
		// Missing keys read as 0 for both the mode and the sub index, since Bundle.getInt falls
		// back to 0.
		mMode = bundle.getInt("question_display_mode");
		mQuestionInfo = (QuestionInfo) bundle.getSerializable("question_info");
		Serializable serializable = bundle.getSerializable("question_stu_mark_info");
		// A missing student mark entry leaves the field as it was rather than clearing it.
		if (serializable != null) {
			mStuQuestionMarkInfo = (QuestionEleanMarkInfo) serializable;
		}
		mSubIndex = bundle.getInt("question_sub_index");
	}

	@Override
	public void refreshData() {

	}

	public void updateData(QuestionInfo questionInfo, QuestionEleanMarkInfo stuQuestionMarkInfo, int indexInGroup) {
		mQuestionInfo = questionInfo;
		mStuQuestionMarkInfo = stuQuestionMarkInfo;
		// The mode is not touched here, so a screen keeps the mode it was opened with while moving
		// between questions.
		mSubIndex = indexInGroup;
	}

	public void updateUI() {
		getView().render(mMode, mSubIndex, mQuestionInfo, mStuQuestionMarkInfo);
	}

	public int getSubIndex() {
		return mSubIndex;
	}
}
