/*
 * Draws the scoring standard of one question into a QuestionContainView by clearing it and letting
 * a subclass draw either the sub question at mSubQuestionIndex or every sub question in turn.
 * display calls beforeDisplay, then displayScoreStandard once or per item, then afterDisplay, and
 * displayScoreStandard reads mSubQuestionIndex instead of taking it as an argument. The setters
 * only store values, so they must be called before display to take effect.
 */
package com.nd.android.slp.teacher.widget.new_scorestandard;

import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.widget.new_question.QuestionAndMarkInfo;
import com.nd.android.slp.teacher.widget.new_question.QuestionContainView;
import com.nd.android.slp.teacher.widget.score.OnItemChangeListener;
import com.nd.android.slp.teacher.widget.score.ScoreStandardView;

import java.util.List;

public abstract class BaseScoreStandardDisplay implements IScoreStandardDisplay {

	public enum EDisplayRule {
		All,
		Single
	}

	/**
	 * Single is the default, so unless setDisplayRule is called only the sub question at
	 * mSubQuestionIndex is drawn.
	 */
	protected EDisplayRule mDisplayRule = EDisplayRule.Single;

	protected int mSubQuestionIndex = 0;
	protected QuestionAndMarkInfo mQuestion;

	protected OnItemChangeListener mItemChangeListener;
	protected List<ScoreStandardView> mScoreStandardViewList;

	public BaseScoreStandardDisplay(QuestionAndMarkInfo question) {
		mQuestion = question;
	}

	public void setSubQuestionIndex(int subQuestionIndex) {
		this.mSubQuestionIndex = subQuestionIndex;
	}

	public void setScoreStandardViewList(List<ScoreStandardView> scoreStandardViewList) {
		this.mScoreStandardViewList = scoreStandardViewList;
	}

	public void setItemChangeListener(OnItemChangeListener itemChangeListener) {
		this.mItemChangeListener = itemChangeListener;
	}

	public void setDisplayRule(EDisplayRule mDisplayMode) {
		this.mDisplayRule = mDisplayMode;
	}

	public boolean isSingleDisplayRule() {
		return mDisplayRule == EDisplayRule.Single;
	}

	@Override
	public void display(QuestionContainView scoreStandardView) {
		// The container is cleared even when there is nothing to show, so an empty item list
		// leaves it blank and none of the hooks run.
		scoreStandardView.removeAllViews();
		if (EmptyUtil.isEmpty(mQuestion.getQuestionItemList())) {
			return;
		}
		beforeDisplay(scoreStandardView);
		if (mDisplayRule == EDisplayRule.Single) {
			displayScoreStandard(scoreStandardView);
		} else {
			int size = mQuestion.getQuestionItemList().size();
			for (int i = 0; i < size; ++i) {
				// In All mode this overwrites the stored index, so after display it holds the last
				// one, e.g. 2 for a question with three items.
				mSubQuestionIndex = i;
				displayScoreStandard(scoreStandardView);
			}
		}
		afterDisplay(scoreStandardView);
	}

	protected abstract void displayScoreStandard(QuestionContainView scoreStandardView);
	protected abstract void beforeDisplay(QuestionContainView scoreStandardView);
	protected abstract void afterDisplay(QuestionContainView scoreStandardView);
}
