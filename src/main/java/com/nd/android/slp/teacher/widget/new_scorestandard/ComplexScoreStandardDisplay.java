/*
 * Draws the scoring standard of a composite question by handing each sub question to a display the
 * factory picks from that sub question's type. A new QuestionAndMarkInfo flagged as belonging to a
 * complex question carries over the mode and question data. The parent's view list, listener,
 * index and rule are copied onto that delegate before it draws into the same container.
 */
package com.nd.android.slp.teacher.widget.new_scorestandard;

import com.nd.android.slp.teacher.entity.question.QuestionItemInfo;
import com.nd.android.slp.teacher.widget.new_question.QuestionAndMarkInfo;
import com.nd.android.slp.teacher.widget.new_question.QuestionContainView;

public class ComplexScoreStandardDisplay extends BaseScoreStandardDisplay {
	public ComplexScoreStandardDisplay(QuestionAndMarkInfo question) {
		super(question);
	}

	@Override
	protected void beforeDisplay(QuestionContainView scoreStandardView) {}

	@Override
	protected void displayScoreStandard(QuestionContainView scoreStandardView) {
		QuestionItemInfo itemInfo = mQuestion.getSubQuestionItemInfo(mSubQuestionIndex);
		if (itemInfo == null) {
			return;
		}
		int questionType = itemInfo.getQuestion_type();
		// in mode 0 only subjective sub questions (types 20 and 25) are shown
		if (mQuestion.getCurrentMode() == 0 &&
				(questionType != 20 &&
						questionType != 25)) {
			return;
		}
		QuestionAndMarkInfo question = new QuestionAndMarkInfo()
				.withCurrentMode(mQuestion.getCurrentMode())
				.withBelongComplex(true)
				.withQuestionInfo(mQuestion.getQuestionInfo())
				.withQuestionEleanMarkInfo(mQuestion.getQuestionEleanMarkInfo());
		BaseScoreStandardDisplay scoreStandard = ScoreStandardDisplayFactory
				.instance()
				.create(question, itemInfo.getQuestion_type());
		scoreStandard.setScoreStandardViewList(mScoreStandardViewList);
		scoreStandard.setItemChangeListener(mItemChangeListener);
		scoreStandard.setSubQuestionIndex(mSubQuestionIndex);
		scoreStandard.setDisplayRule(mDisplayRule);
		// A sub question that is itself composite (type 50) is skipped rather than drawn, so
		// nesting goes only one level deep.
		if (scoreStandard instanceof ComplexScoreStandardDisplay) {
			return;
		}
		// Calling displayScoreStandard rather than display avoids clearing the container and
		// looping again, so each sub question adds to what earlier ones drew.
		scoreStandard.displayScoreStandard(scoreStandardView);
	}

	@Override
	protected void afterDisplay(QuestionContainView scoreStandardView) {}
}
