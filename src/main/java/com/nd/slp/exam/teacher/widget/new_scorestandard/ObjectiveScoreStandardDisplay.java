/*
 * Builds the score-standard section for an objective question. displayScoreStandard reads the
 * complex-question flag, the current mode and the item list from mQuestion, then takes the item at
 * mSubQuestionIndex. For that item it appends views to the container: a numbered header for
 * complex questions when not in single display rule, then a fixed analysis row. The before and
 * after hooks do nothing.
 */
package com.nd.slp.exam.teacher.widget.new_scorestandard;

import android.content.Context;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.entity.question.QuestionItemInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.widget.new_question.QuestionAndMarkInfo;
import com.nd.slp.exam.teacher.widget.new_question.QuestionContainView;
import com.nd.slp.exam.teacher.widget.new_question.QuestionUtils;

import java.util.List;

public class ObjectiveScoreStandardDisplay extends BaseScoreStandardDisplay {

    public ObjectiveScoreStandardDisplay(QuestionAndMarkInfo question) {
        super(question);
    }

    @Override
    protected void beforeDisplay(QuestionContainView scoreStandardView) {

    }

    @Override
    protected void displayScoreStandard(QuestionContainView scoreStandardView) {
        boolean isBelongComplexlQuesiton = mQuestion.isBelongComplex();//是否是复合题
        int currentMode = mQuestion.getCurrentMode();
        List<QuestionItemInfo> questionItemList = mQuestion.getQuestionItemList();

        // A complex question in mode 0 gets no score-standard views at all.
        if (isBelongComplexlQuesiton && currentMode == 0) {//复合题且当前模式为0时不显示
            return;
        }

        if (EmptyUtil.isEmpty(questionItemList)) {
            return;
        }

        Context context = scoreStandardView.getContext();

        // mSubQuestionIndex must lie within questionItemList, since List.get throws for an
        // out-of-range index.
        QuestionItemInfo itemInfo = questionItemList.get(mSubQuestionIndex);
        if (itemInfo == null) {
            return;
        }

        // The header is numbered from one: index 1 gives "(2)" followed by the question type name.
        if (!isSingleDisplayRule() && isBelongComplexlQuesiton) {//复合题，题头题型
            View commonView = QuestionUtils.getCommonView(context, itemInfo.getBody(),
                    null, "(" + (mSubQuestionIndex + 1) + ")" + QuestionUtils.getQuestionTypeName(context, itemInfo.getQuestion_type()));
            scoreStandardView.addView(commonView);
        }

        if (!(isBelongComplexlQuesiton && currentMode == 0) ){
            // The analysis row always uses the fixed no-explanation string as its body and the
            // analysis string as its title, whatever the item contains.
            View commonView = QuestionUtils.getCommonView(context, context.getString(R.string.slp_te_correctwidget_no_explan),//解析
                    context.getString(R.string.slp_te_correctwidget_analysis), null);
            scoreStandardView.addView(commonView);
        }

    }

    @Override
    protected void afterDisplay(QuestionContainView scoreStandardView) {

    }
}
