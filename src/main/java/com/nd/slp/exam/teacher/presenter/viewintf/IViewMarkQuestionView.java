/*
 * View contract for stepping through marked questions. initComponent sets the subject name, the
 * total and the starting index, and switchQuestion redraws the screen for each new position.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;

public interface IViewMarkQuestionView extends IQuestionAnswerCollectView {
    void initComponent(String subjectName, int totalCount, int currentIndex);

    /**
     * Unlike the preview view, switching here also passes num and the marking info with the
     * question.
     */
    void switchQuestion(int questionTotalCount, int currentIndex, int num, QuestionInfo questionData, QuestionEleanMarkInfo questionEleanMarkInfo);

}
