/*
 * Shows the scoring standard of one sub-item of a composite question by handing it to the display
 * that matches that sub-item's own question type. It builds a new QuestionAndMarkInfo from the
 * parent's mode, question info and mark info, flagged as belonging to a composite, and asks the
 * factory for a display. It copies its view list, listener, index and rule onto that display and
 * calls its displayScoreStandard hook directly.
 */
package com.nd.slp.exam.teacher.widget.new_scorestandard;

import com.nd.slp.exam.teacher.constant.config.QuestionTypeConfig;
import com.nd.slp.exam.teacher.entity.question.QuestionItemInfo;
import com.nd.slp.exam.teacher.widget.new_question.QuestionAndMarkInfo;
import com.nd.slp.exam.teacher.widget.new_question.QuestionContainView;

/**
 * 复杂题与评分标准
 */
public class ComplexScoreStandardDisplay extends BaseScoreStandardDisplay {

    public ComplexScoreStandardDisplay(QuestionAndMarkInfo question) {
        super(question);
    }

    @Override
    protected void beforeDisplay(QuestionContainView container) {

    }

    @Override
    protected void afterDisplay(QuestionContainView container) {

    }

    @Override
    protected void displayScoreStandard(QuestionContainView container) {
        QuestionItemInfo questionItemInfo = mQuestion.getSubQuestionItemInfo(mSubQuestionIndex);
        // No sub-item at the current index means nothing is added for it.
        if (questionItemInfo == null) {
            return;
        }

        // 模式为0时，只展示主观题子项（题型20、25）
        int questionType = questionItemInfo.getQuestion_type();
        // In mode 0, a sub-item whose type is neither completion nor subjective is skipped, so
        // only those two kinds get a standard.
        if (mQuestion.getCurrentMode() == 0 && questionType != QuestionTypeConfig.QT_Completion && questionType != QuestionTypeConfig.QT_Subjectivity) {
            return;
        }

        QuestionAndMarkInfo subQuestion = new QuestionAndMarkInfo()
                .withCurrentMode(mQuestion.getCurrentMode())
                .withBelongComplex(true)
                .withQuestionInfo(mQuestion.getQuestionInfo())
                .withQuestionEleanMarkInfo(mQuestion.getQuestionEleanMarkInfo());

        BaseScoreStandardDisplay scoreStandardDisplay =
                ScoreStandardDisplayFactory.instance().create(subQuestion, questionItemInfo.getQuestion_type());
        scoreStandardDisplay.setScoreStandardViewList(mScoreStandardViewList);
        scoreStandardDisplay.setItemChangeListener(mItemChangeListener);
        // Passing the same index lets the nested display address the same sub-item within the
        // shared question info.
        scoreStandardDisplay.setSubQuestionIndex(mSubQuestionIndex);
        scoreStandardDisplay.setDisplayRule(mDisplayRule);

        // 防止复杂子项还是复杂，导致的循环调用
        if (!(scoreStandardDisplay instanceof ComplexScoreStandardDisplay)) {
            // Calling the hook rather than display avoids display's removeAllViews, so the
            // standards of earlier sub-items stay in the container.
            scoreStandardDisplay.displayScoreStandard(container);
        }
    }
}
