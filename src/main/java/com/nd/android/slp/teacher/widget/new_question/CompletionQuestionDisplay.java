/*
 * Renders the answer area of a question whose student answer is stored as a list of indexed
 * blanks. Unless the current mode is 1, it adds a view listing the student's answer for each
 * blank, followed by the shared subjective user-answer view. In every mode it then adds the
 * reference answer taken from the question item.
 */
package com.nd.android.slp.teacher.widget.new_question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.ConvertBiz;
import com.nd.android.slp.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.android.slp.teacher.entity.question.AnswerInfo;
import com.nd.android.slp.teacher.entity.question.QuestionItemInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.smartcan.commons.util.language.StringUtils;

import java.util.List;

public class CompletionQuestionDisplay extends SubjectiveQuestionDisplay {

    public CompletionQuestionDisplay(QuestionAndMarkInfo markInfo) {
        super(markInfo);
    }

    @Override
    protected void showQuestionAnswer(QuestionContainView parent, QuestionItemInfo questionItem) {

        Context context = parent.getContext();

        // Mode 1 skips both student-answer views, while the reference answer below is still added.
        if(mQuestion.getCurrentMode() != 1){

            // Inside a complex question, the mark item of the current sub question is read; a
            // standalone question always reads mark item 0.
            parent.addView(getCompletionAnswerView(context, mQuestion.isBelongComplex() ? mSubQuestionIndex : 0));

            parent.addView(QuestionUtils.getSubjectiveUserAnswerView(context, mQuestion.getQuestionEleanMarkInfo(), mSubQuestionIndex));
        }

        parent.addView(QuestionUtils.getCommonView(context, questionItem.getAnswer(),context.getString(R.string.slp_correctwidget_reference_answer), null));
    }

    private View getCompletionAnswerView(Context context, int questionIndex){

        List<QuestionMarkItemInfo> mMarkItemList = mQuestion.getMarkItemList();

        View convertView = LayoutInflater.from(context).inflate(R.layout.view_text_answer, null);

        TextView tvTextAnswer = (TextView) convertView.findViewById(R.id.tv_text_answer);

        // An empty mark list, an index past its end or a blank stored answer each fall through to
        // the "no text answer" string.
        if(!EmptyUtil.isEmpty(mMarkItemList)&&questionIndex < mMarkItemList.size()&&!StringUtils.isEmpty(mMarkItemList.get(questionIndex).getAnswer())){
            // The stored answer string is converted into AnswerInfo entries, and an empty result
            // also shows the "no text answer" string.
            List<AnswerInfo> answerInfoList = ConvertBiz.convert2Obj_CompletionAnswer(mMarkItemList.get(questionIndex).getAnswer());

            if(!EmptyUtil.isEmpty(answerInfoList)){
                StringBuilder sb = new StringBuilder();
                for(int i =0;i<answerInfoList.size();i++){
                    AnswerInfo answerInfo = answerInfoList.get(i);
                    // Only the first index and first value of each entry are shown, so index "1"
                    // with value "x" becomes the line 【1】x followed by a blank line.
                    sb.append("【").append(answerInfo.getIndex().get(0)).append("】").append(answerInfo.getValue().get(0)).append("\n\n");
                }
                tvTextAnswer.setText(sb.toString());
            }else{
                tvTextAnswer.setText(R.string.slp_correctwidget_no_text_answer);
            }
        }else{
            tvTextAnswer.setText(R.string.slp_correctwidget_no_text_answer);
        }

        return convertView;
    }


}
