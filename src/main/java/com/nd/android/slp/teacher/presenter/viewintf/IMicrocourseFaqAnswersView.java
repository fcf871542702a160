/*
 * Contract for the answers to a micro course FAQ question. It receives the question and its
 * answers, updates a button from a request state code, and can rearrange the answers around an
 * accepted one.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.MicrocourseQuestionInfo;
import com.nd.android.slp.teacher.entity.service.AnswerDetailInfo;

import java.util.List;

public interface IMicrocourseFaqAnswersView extends IFaqView {
    void initQuestion(MicrocourseQuestionInfo questionInfo);
    void initQuestionAnswer(List<AnswerDetailInfo> answerList);

    /**
     * requestState is an int code whose values are defined by the caller.
     */
    void updateButtonUI(int requestState);

    void notifyDataChanged();

    /**
     * acceptPosition is the index of the accepted answer in the list given to initQuestionAnswer.
     */
    void changeAnswers(int acceptPosition);
}
