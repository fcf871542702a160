/*
 * Question preview screen that is set up with a subject, a total count and a position, then
 * switched to questions by id and index.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import com.nd.slp.exam.teacher.entity.question.QuestionInfo;

public interface IQuestionPreviewView extends IBaseView {

    void initComponent(String subject, int totalCount, int currentPosition);

    void switchQuestion(int questionId, int questionIndex, QuestionInfo question);
}
