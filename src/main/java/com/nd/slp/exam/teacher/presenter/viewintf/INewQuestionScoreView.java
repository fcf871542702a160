/*
 * Declares one render callback that passes a view a question, its mark info, and both the question
 * and child-question positions.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;

public interface INewQuestionScoreView extends IBaseView {
    void render(int curQuestionPos, int curChildQuestionPos, QuestionInfo question, QuestionEleanMarkInfo questionMyMarkInfo);
}
