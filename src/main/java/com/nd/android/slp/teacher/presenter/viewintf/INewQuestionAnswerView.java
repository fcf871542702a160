/*
 * Contract for a question answer screen, which renders a question by index together with a
 * QuestionEleanMarkInfo detail.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;

public interface INewQuestionAnswerView extends IBaseView {

    void render(int questionIndex, QuestionInfo currentQuestion, QuestionEleanMarkInfo questionDetailInfo);
}
