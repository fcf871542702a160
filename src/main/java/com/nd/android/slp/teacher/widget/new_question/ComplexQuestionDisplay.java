/*
 * Displays one sub question of a complex question, choosing it by mSubQuestionIndex. beforeDisplay
 * adds the shared complex body under the complex-type tip. displayQuestion builds a fresh
 * QuestionAndMarkInfo that copies the mode, question info and mark info and sets the
 * belong-complex flag. It asks the factory for a display matching the sub question's type and lets
 * that display draw with the same sub-question index. Afterwards, the answer status from the mark
 * item at that index is copied onto every remark item whose sq code matches.
 */
package com.nd.android.slp.teacher.widget.new_question;

import android.content.Context;
import android.view.View;

import com.nd.android.slp.teacher.entity.mark.MarkRemarkItemInfo;
import com.nd.android.slp.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.entity.question.QuestionItemInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;

import java.util.List;

public class ComplexQuestionDisplay extends BaseQuestionDisplay{
    public ComplexQuestionDisplay(QuestionAndMarkInfo markInfo) {
        super(markInfo);
    }

    @Override
    void beforeDisplay(QuestionContainView parent) {
        Context context = parent.getContext();
        String queTip = context.getString(R.string.slp_question_type_complex);
        View complexBodyView = QuestionUtils.getCommonView(context,mQuestion.getQuestionInfo().getComplex_body(),queTip,null);
        parent.addQuestionBody(complexBodyView);
    }

    @Override
    void displayQuestion(QuestionContainView parent) {
        // This is null when there is no sub question at this index, and then nothing is drawn.
        QuestionItemInfo questionItem = mQuestion.getSubQuestionItemInfo(mSubQuestionIndex);

        if(questionItem != null){

            // The belong-complex flag makes the child display title itself with "(n)" and pick its
            // mark item by the sub-question index rather than index 0.
            QuestionAndMarkInfo subQuestion = new QuestionAndMarkInfo().withCurrentMode(mQuestion.getCurrentMode())
                                                                       .withBelongComplex(true)
                                                                       .withQuestionInfo(mQuestion.getQuestionInfo())
                                                                       .withQuestionEleanMarkInfo(mQuestion.getQuestionEleanMarkInfo());

            BaseQuestionDisplay qDisplay = QuestionDisplayFactory.instance().create(subQuestion,questionItem.getQuestion_type());

            // If the factory returns another complex display, it is skipped, so a nested complex
            // sub question draws nothing instead of recursing.
            if( !(qDisplay instanceof ComplexQuestionDisplay) ) {
                // The index must be set before displayQuestion, because the child reads it to
                // choose both its question item and its mark item.
                qDisplay.setSubQuestionIndex(mSubQuestionIndex);
                qDisplay.displayQuestion(parent);
                initAnswerStatus(questionItem,mSubQuestionIndex);
            }
        }
    }

    @Override
    void afterDisplay(QuestionContainView parent) {
    }

    /**
     * Returns true at the first non-null sub item that QuestionUtils does not class as objective;
     * null or empty sub items give false.
     */
    private boolean hasSubjective(QuestionInfo questionInfo){
        List<QuestionItemInfo> questionItemInfos = questionInfo.getSub_items();
        if(!EmptyUtil.isEmpty(questionItemInfos)){
            for(int i = 0;i<questionItemInfos.size();i++){
                QuestionItemInfo itemInfo = questionItemInfos.get(i);
                if(itemInfo != null && !QuestionUtils.isObejectiveQuestion(itemInfo.getQuestion_type())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * questionID is used as an index into the mark list. Every remark item with a matching sq code
     * receives that mark item's status, and nothing changes when the index is past the end of the
     * list.
     */
    private void initAnswerStatus(QuestionItemInfo questionItem,int questionID){
        List<MarkRemarkItemInfo> mRemarkItemList = mQuestion.getRemarkItemList();
        List<QuestionMarkItemInfo> mMarkItemList = mQuestion.getMarkItemList();
        if(!EmptyUtil.isEmpty(mRemarkItemList)){
            for(int i =0;i<mRemarkItemList.size();i++){
                if(questionItem.getSq_code().equals(mRemarkItemList.get(i).getSq_code())){
                    if(mMarkItemList != null && mMarkItemList.size() >0 && questionID < mMarkItemList.size()){
                        mRemarkItemList.get(i).setQuestion_answer_status(mMarkItemList.get(questionID).getQuestion_answer_status());
                    }
                }
            }
        }

    }
}
