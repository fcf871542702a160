/*
 * Displays a composite question that holds several sub-questions. beforeDisplay adds the shared
 * composite stem to the container. displayQuestion then builds a display for the sub-question at
 * the current index through the factory, marks its data as belonging to a composite, and lets it
 * draw into the same container. After a sub-question is drawn, its answer status is copied from
 * the mark items into the matching remark items of the question data.
 */
package com.nd.slp.exam.teacher.widget.new_question;

import android.content.Context;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.entity.mark.MarkRemarkItemInfo;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionItemInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;

import java.util.List;

/**
 * 组合题显示实现类
 *
 */
public class ComplexQuestionDisplay extends BaseQuestionDisplay {

    public ComplexQuestionDisplay(QuestionAndMarkInfo question) {
        super(question);
    }

    @Override
    void beforeDisplay(QuestionContainView container) {
        Context context = container.getContext();
        String queTip = context.getString(R.string.slp_te_question_type_complex);
        // The stem comes from the parent question's complex body and is labelled with the
        // composite question-type string.
        View complexView = QuestionUtils.getCommonView(context,
                                                       mQuestion.getQuestionInfo().getComplex_body(),
                                                       queTip,
                                                       null);
        container.addQuestionBody(complexView);
    }

    @Override
    void displayQuestion(QuestionContainView container) {
        QuestionItemInfo curQuestion = mQuestion.getSubQuestionItemInfo(mSubQuestionIndex);
        if (curQuestion != null) {
            // The sub display receives the parent's mode, question info and mark info, plus the
            // composite flag that changes how the objective and completion displays pick their
            // answer index and labels.
            QuestionAndMarkInfo subQuestion =
                    new QuestionAndMarkInfo().withCurrentMode(mQuestion.getCurrentMode())
                                             .withBelongComplex(true)
                                             .withQuestionInfo(mQuestion.getQuestionInfo())
                                             .withQuestionEleanMarkInfo(mQuestion.getQuestionEleanMarkInfo());
            BaseQuestionDisplay curSubQuestion = QuestionDisplayFactory.instance().create(subQuestion, curQuestion.getQuestion_type());
            // A sub-item typed as composite is neither indexed nor drawn, and its answer status is
            // not synced.
            if (!(curSubQuestion instanceof ComplexQuestionDisplay)) {
                curSubQuestion.setSubQuestionIndex(mSubQuestionIndex);
                curSubQuestion.displayQuestion(container);
                // 每个子题都把批改项中的答题状态同步到对应的批注项
                initAnswerStatus(curQuestion, mSubQuestionIndex);
            }
        }
    }

    @Override
    void afterDisplay(QuestionContainView container) {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * 判断小题中是否有主观题目
     */
    private boolean hasSubjective(QuestionInfo questionInfo) {
        // Returns true at the first non-null sub-item that QuestionUtils does not class as
        // objective; a null or empty list, or one holding only objective or null items, gives
        // false.
        List<QuestionItemInfo> questionItemInfos = questionInfo.getSub_items();
        if (!EmptyUtil.isEmpty(questionItemInfos)) {
            for (int i = 0; i < questionItemInfos.size(); i++) {
                QuestionItemInfo questionItemInfo = questionItemInfos.get(i);
                if (questionItemInfo == null) {
                    continue;
                }

                if (!QuestionUtils.isObjectiveQuestion(questionItemInfo.getQuestion_type())) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 按小题编号把批改项中的答题状态写入批注项
     */
    private void initAnswerStatus(QuestionItemInfo itemInfo, int index) {
        List<MarkRemarkItemInfo> mRemarkItemList = mQuestion.getRemarkItemList();
        List<QuestionMarkItemInfo> mMarkItemList = mQuestion.getMarkItemList();
        if (!EmptyUtil.isEmpty(mRemarkItemList)) {
            for (int i = 0; i < mRemarkItemList.size(); i++) {
                // Remark items are matched to the sub-question by sq_code, so every remark item
                // sharing that code receives the same status.
                if (itemInfo.getSq_code().equals(mRemarkItemList.get(i).getSq_code())) {
                    // The mark item is looked up by position, not by code; when index is past the
                    // end of the mark list the remark item keeps its current status.
                    if (mMarkItemList != null && mMarkItemList.size() > 0 && index < mMarkItemList.size()) {
                        mRemarkItemList.get(i).setQuestion_answer_status(mMarkItemList.get(index).getQuestion_answer_status());
                    }
                }
            }
        }
    }
}
