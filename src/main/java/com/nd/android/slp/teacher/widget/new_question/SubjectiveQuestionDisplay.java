/*
 * Renders one subjective question, or one subjective sub-question of a complex question, into a
 * QuestionContainView. It adds the body under a type header, then, unless the current mode is 1,
 * the student's text answer and image answers, and finally the reference answer. mSubQuestionIndex
 * selects both the item and the matching mark or image entry. beforeDisplay and afterDisplay do
 * nothing.
 */
package com.nd.android.slp.teacher.widget.new_question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.android.slp.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.android.slp.teacher.entity.question.QuestionItemInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.utils.StringUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.smartcan.commons.util.language.StringUtils;

import java.util.List;

public class SubjectiveQuestionDisplay extends BaseQuestionDisplay {

    public SubjectiveQuestionDisplay(QuestionAndMarkInfo question) {
        super(question);
    }

    @Override
    void beforeDisplay(QuestionContainView questionView) {

    }

    @Override
    void displayQuestion(QuestionContainView questionView) {
        List<QuestionItemInfo> mQuestionItemList = mQuestion.getQuestionItemList();
        if (!EmptyUtil.isEmpty(mQuestionItemList)) {
            // mSubQuestionIndex picks the item, so it must be a valid position in the list.
            QuestionItemInfo itemInfo = mQuestionItemList.get(mSubQuestionIndex);

            if (itemInfo != null) {
                showQuestionBody(questionView, itemInfo);
                showQuestionAnswer(questionView, itemInfo);
            }
        }

    }

    @Override
    void afterDisplay(QuestionContainView questionView) {

    }


    private View getTextAnswerView(Context context, int questionIndex) {
        List<QuestionMarkItemInfo> mMarkItemList = mQuestion.getMarkItemList();
        View view = LayoutInflater.from(context).inflate(R.layout.view_text_answer, null);
        TextView tvTextAnswer = (TextView) view.findViewById(R.id.tv_text_answer);
        // Only list emptiness is checked, so questionIndex must be in range; an empty list or a
        // blank answer shows the no-text-answer string.
        if (!EmptyUtil.isEmpty(mMarkItemList) && !StringUtils.isEmpty(mMarkItemList.get(questionIndex).getAnswer())) {
            tvTextAnswer.setText(mMarkItemList.get(questionIndex).getAnswer());
        } else {
            tvTextAnswer.setText(R.string.slp_correctwidget_no_text_answer);
        }
        return view;
    }

    protected void showQuestionBody(QuestionContainView questionView,  QuestionItemInfo itemInfo) {
        Context context = questionView.getContext();
        String commonViewQueTip;
        String commonViewQueType;
        // A sub-question of a complex question shows "(n)" plus its type name in the type slot,
        // with n one-based, so index 1 gives "(2)". A standalone question shows its type name as a
        // tip with the border image.
        if (mQuestion.isBelongComplex()) {
            commonViewQueTip = null;
            commonViewQueType = StringUtil.concat("(", String.valueOf(mSubQuestionIndex + 1), ")", QuestionUtils.getQuestionTypeName(context, itemInfo.getQuestion_type()));
        } else {
            commonViewQueTip = QuestionUtils.getQuestionTypeName(context, itemInfo.getQuestion_type());
            commonViewQueType = null;
        }

        View questionBodyView = QuestionUtils.getCommonView(context, itemInfo.getBody(), commonViewQueTip, commonViewQueType);
        questionView.addQuestionBody(questionBodyView);
    }

    protected void showQuestionAnswer(QuestionContainView questionView,  QuestionItemInfo itemInfo) {
        Context context = questionView.getContext();

        // Mode 1 leaves out the student's answers. A standalone question reads its text answer
        // from mark 0, while a complex sub-question uses its own index.
        if (mQuestion.getCurrentMode() != 1) {
            questionView.addView(getTextAnswerView(context, mQuestion.isBelongComplex() ? mSubQuestionIndex : 0));

            View subjectiveUserAnswerView = QuestionUtils.getSubjectiveUserAnswerView(context, mQuestion.getQuestionEleanMarkInfo(), mSubQuestionIndex);
            questionView.addView(subjectiveUserAnswerView);
        }
        // The reference answer is always added last, labeled as a tip with no type.
        questionView.addView(QuestionUtils.getCommonView(context, itemInfo.getAnswer(), context.getString(R.string.slp_correctwidget_reference_answer), null));
    }
}
