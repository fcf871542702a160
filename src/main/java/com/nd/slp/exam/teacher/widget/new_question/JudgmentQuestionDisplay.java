/*
 * Renders judgment questions as objective questions. Before the parent draws each item, it
 * replaces that item's options with the correct and wrong labels.
 */
package com.nd.slp.exam.teacher.widget.new_question;

import com.nd.slp.exam.teacher.entity.question.QuestionItemInfo;

import java.util.ArrayList;
import java.util.List;

public class JudgmentQuestionDisplay extends ObjectiveQuestionDisplay {

    public JudgmentQuestionDisplay(QuestionAndMarkInfo question) {
        super(question);
    }

    @Override
    void displayQuestion(QuestionContainView questionView) {
        // A null item means there is no item at this index. Its options are left alone, but the
        // parent is still called.
        QuestionItemInfo itemInfo = mQuestion.getSubQuestionItemInfo(mSubQuestionIndex);
        if (itemInfo != null) {
            List<String> options = new ArrayList<String>();
            options.add(JUDGE_OPTION_CORRECT);
            options.add(JUDGE_OPTION_ERROR);
            // This overwrites whatever options the item held, on every display call.
            itemInfo.setOptions(options);
        }
        super.displayQuestion(questionView);
    }

}
