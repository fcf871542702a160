/*
 * Fills a score-standard container for an objective question. For a sub-question of a complex
 * question in mode 0 it adds nothing. Otherwise, for the current sub-question item, it may add a
 * numbered sub-question header and then adds a "no explanation" analysis row. Of the three hooks
 * overridden from BaseScoreStandardDisplay, only displayScoreStandard does any work.
 */
package com.nd.android.slp.teacher.widget.new_scorestandard;

import android.content.Context;
import android.view.View;

import com.nd.android.slp.teacher.entity.question.QuestionItemInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.widget.new_question.QuestionAndMarkInfo;
import com.nd.android.slp.teacher.widget.new_question.QuestionContainView;
import com.nd.android.slp.teacher.widget.new_question.QuestionUtils;
import com.nd.app.factory.slp.teacher.R;

import java.util.List;

/**
 * 客观题标准显示
 *
 */
public class ObjectiveScoreStandardDisplay extends BaseScoreStandardDisplay {

    public ObjectiveScoreStandardDisplay(QuestionAndMarkInfo question) {
        super(question);
    }

    @Override
    protected void beforeDisplay(QuestionContainView scoreStandardView) {

    }

    @Override
    protected void displayScoreStandard(QuestionContainView scoreStandardView) {
        boolean belongComplex = mQuestion.isBelongComplex();
        int currentMode = mQuestion.getCurrentMode();
        List<QuestionItemInfo> questionItemList = mQuestion.getQuestionItemList();

        //复合题中模式为0时不显示
        if(belongComplex && currentMode == 0){
            return;
        }

        if(!EmptyUtil.isEmpty(questionItemList)){
            Context context = scoreStandardView.getContext();
            // mSubQuestionIndex comes from the base class and must be a valid index into the item
            // list, because List.get throws otherwise.
            QuestionItemInfo questionItemInfo = questionItemList.get(mSubQuestionIndex);
            if(questionItemInfo != null) {

                //显示子题头
                if(!isSingleDisplayRule() && belongComplex) {
                    // The header label is the 1-based index in parentheses followed by the type
                    // name: index 0 gives "(1)" and then the name.
                    View headView = QuestionUtils.getCommonView(context, questionItemInfo.getBody(), null, "(" + (mSubQuestionIndex + 1) + ")" + QuestionUtils.getQuestionTypeName(context, questionItemInfo.getQuestion_type()));
                    scoreStandardView.addView(headView);
                }

                //显示无解析提示
                if(!belongComplex || currentMode != 0){
                    View view = QuestionUtils.getCommonView(context, context.getString(R.string.slp_correctwidget_no_explan), context.getString(R.string.slp_correctwidget_analysis), null);
                    scoreStandardView.addView(view);
                }
            }
        }
    }

    @Override
    protected void afterDisplay(QuestionContainView scoreStandardView) {
    }
}
