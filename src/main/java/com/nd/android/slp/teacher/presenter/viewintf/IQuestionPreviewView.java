/*
 * View contract for previewing questions one at a time: set up with subject, total and index, then
 * switched to each QuestionInfo.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.question.QuestionInfo;

public interface IQuestionPreviewView extends IBaseView {
    void initComponent(String subjectName, int totalCount, int currentIndex);

    void switchQuestion(int totalCount, int currentIndex, QuestionInfo questionData);
}
