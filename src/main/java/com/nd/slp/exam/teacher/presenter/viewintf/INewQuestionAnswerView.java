/*
 * Declares one render callback that passes a view the question at a position together with its
 * mark info.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;

public interface INewQuestionAnswerView extends IBaseView {
    void render(int curPos, QuestionInfo question, QuestionEleanMarkInfo questionMyMarkInfo);
}
