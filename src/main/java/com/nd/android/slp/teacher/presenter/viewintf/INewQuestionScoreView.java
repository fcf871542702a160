/*
 * Contract for a question score screen, which renders a question at an index within a total count,
 * together with its QuestionEleanMarkInfo detail.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;

public interface INewQuestionScoreView extends IBaseView {
    /**
     * View负责将业务基础数据Info转化为View数据Prop
     */
    void render(int currentQuestionIndex, int currentTotalSize, QuestionInfo mCurrentQuestion, QuestionEleanMarkInfo eQuestionDetailInfo);
}
