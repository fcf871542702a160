/*
 * Shows a subjective question, or any other question type routed here, while it is being marked.
 * The order is the header with the body, then the student's text and photo answers outside mode 1,
 * and then the reference answer, which is always shown. mSubQuestionIndex picks the sub-item and
 * the photo group. For a sub-question of a complex question it also picks the mark item; a
 * standalone question reads mark item 0. Rendering goes through QuestionUtils, so bodies and
 * answers share the same rich-text handling.
 */
package com.nd.slp.exam.teacher.widget.new_question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionItemInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.StringUtil;
import com.nd.smartcan.commons.util.language.StringUtils;

import java.util.List;

/**
 * 主观以及其他题型展示
 */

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

    @Override
    public void onDestroy() {

    }


    /**
     * Shows the stored text answer at index, or a fixed no-text-answer string when the mark list
     * is empty or that answer is blank. When the list is not empty, index must lie within it.
     */
    private View getTextAnswerView(Context context, int index) {
        List<QuestionMarkItemInfo> mMarkItemList = mQuestion.getMarkItemList();
        View view = LayoutInflater.from(context).inflate(R.layout.slp_te_view_text_answer, null);
        TextView tvTextAnswer = (TextView) view.findViewById(R.id.tv_text_answer);
        if (!EmptyUtil.isEmpty(mMarkItemList) && !StringUtils.isEmpty(mMarkItemList.get(index).getAnswer())) {
            tvTextAnswer.setText(mMarkItemList.get(index).getAnswer());
        } else {
            tvTextAnswer.setText(R.string.slp_te_correctwidget_no_text_answer);
        }
        return view;
    }

    protected void showQuestionBody(QuestionContainView questionView, QuestionItemInfo itemInfo) {
        Context context = questionView.getContext();
        String questionTip = null;
        String questionType = null;
        // A sub-item of a complex question gets a numbered type label, shown in the sub-question
        // header; for example, index 1 gives (2) followed by the type name. A standalone question
        // shows the type name as its tip instead.
        if (mQuestion.isBelongComplex()) {
            // 复合题的小题
            questionType = StringUtil.concat("(", String.valueOf(mSubQuestionIndex + 1), ")", QuestionUtils.getQuestionTypeName(context, itemInfo.getQuestion_type()));
        } else {
            questionTip = QuestionUtils.getQuestionTypeName(context, itemInfo.getQuestion_type());
        }
        View view = QuestionUtils.getCommonView(context, itemInfo.getBody(), questionTip, questionType);
        questionView.addQuestionBody(view);
    }


    protected void showQuestionAnswer(QuestionContainView questionView, QuestionItemInfo itemInfo) {
        Context context = questionView.getContext();
        if (mQuestion.getCurrentMode() != 1) {
            // Text answers use the sub-index only inside a complex question. Photo answers always
            // use it, matched 1-based against their q numbers.
            questionView.addView(getTextAnswerView(context, mQuestion.isBelongComplex() ? mSubQuestionIndex : 0));
            questionView.addView(QuestionUtils.getSubjectiveUserAnswerView(context, mQuestion.getQuestionEleanMarkInfo(),
                    mSubQuestionIndex));
        }
        // The reference answer passes its label as the tip, so it uses the simple-question header.
        questionView.addView(QuestionUtils.getCommonView(context, itemInfo.getAnswer(),
                context.getString(R.string.slp_te_correctwidget_reference_answer), null));
    }
}
