/*
 * Updates the question display area from a question and its mark info, and shows or hides the
 * question body.
 */
package com.nd.android.slp.teacher.intf;

import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;

/**
 * 题目展示区更新
 */
public interface IQuestionDisplayUpdate {

    void update(QuestionInfo questionInfo,QuestionEleanMarkInfo questionEleanMarkInfo);

    /**
     * 设置题目是否显示
     * @param show true: 可见 false :不可见
     */
    void setQuestionBodyShow(boolean show);
}
