/*
 * Renders the answer area of a fill-in-the-blank question by overriding the subjective answer step
 * of its parent. Outside mode 1 it adds the student's blank answers, parsed from one mark item,
 * followed by the parent's subjective user-answer view. In every mode it then adds the reference
 * answer. It reads the question data and sub-question index held by the base display.
 */
package com.nd.slp.exam.teacher.widget.new_question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.biz.ConvertBiz;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.slp.exam.teacher.entity.question.AnswerInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionItemInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.smartcan.commons.util.language.StringUtils;

import java.util.List;

/**
 * 填空题显示实现类
 *
 */
public class CompletionQuestionDisplay extends SubjectiveQuestionDisplay {

    public CompletionQuestionDisplay(QuestionAndMarkInfo question) {
        super(question);
    }

    @Override
    protected void showQuestionAnswer(QuestionContainView container, QuestionItemInfo questionItemInfo) {
        Context context = container.getContext();
        // 预览模式下不显示用户答案
        if (mQuestion.getCurrentMode() != 1) {
            // A standalone question reads mark item 0; inside a composite question each
            // sub-question reads the mark item at its own position.
            int index = mQuestion.isBelongComplex() ? mSubQuestionIndex : 0;
            View completionAnswerView = getCompletionAnswerView(context, index);
            container.addView(completionAnswerView);

            // Unlike the blank answers, this view is given mSubQuestionIndex even for a standalone
            // question.
            View userAnswerView = QuestionUtils
                    .getSubjectiveUserAnswerView(context, mQuestion.getQuestionEleanMarkInfo(), mSubQuestionIndex);
            container.addView(userAnswerView);
        }

        // Added last and in every mode, so the reference answer always follows any student answer
        // views.
        View referanceAnswerView = QuestionUtils
                .getCommonView(context, questionItemInfo.getAnswer(), context.getString(R.string.slp_te_correctwidget_reference_answer), null);
        container.addView(referanceAnswerView);
    }


    /**
     * 获取填空题答案View
     */
    private View getCompletionAnswerView(Context context, int index) {
        // Shows the no-text placeholder when the mark list is empty, index is past its end, or the
        // answer at index is empty.
        List<QuestionMarkItemInfo> mMarkItemList = mQuestion.getMarkItemList();
        View view = LayoutInflater.from(context).inflate(R.layout.slp_te_view_text_answer, null);
        TextView tvTextAnswer = (TextView) view.findViewById(R.id.tv_text_answer);
        if (EmptyUtil.isEmpty(mMarkItemList) || index >= mMarkItemList.size() || StringUtils.isEmpty(mMarkItemList.get(index).getAnswer())) {
            tvTextAnswer.setText(R.string.slp_te_correctwidget_no_text_answer);
        } else {
            // The stored answer is a single string that the converter turns into one entry per
            // blank; a parse that yields nothing also falls back to the placeholder.
            List<AnswerInfo> answerInfoList = ConvertBiz.convert2Obj_CompletionAnswer(mMarkItemList.get(index).getAnswer());
            if (EmptyUtil.isEmpty(answerInfoList)) {
                tvTextAnswer.setText(R.string.slp_te_correctwidget_no_text_answer);
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < answerInfoList.size(); i++) {
                    AnswerInfo answerInfo = answerInfoList.get(i);
                    // Only the first element of each entry's index and value lists is shown; for
                    // example blanks 1 and 2 answered x and y give 【1】x, a blank line, then 【2】y.
                    sb.append("【").append(answerInfo.getIndex().get(0)).append("】").append(answerInfo.getValue().get(0)).append("\n\n");
                }
                tvTextAnswer.setText(sb.toString());
            }
        }
        return view;
    }
}
