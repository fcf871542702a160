package com.nd.slp.exam.teacher.intf;

import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;

/**
 * 题目展示区更新
 */
public interface IQuestionDisplayUpdate {

    /**
     * Refreshes the display with the question and its marking info.
     */
    void update(QuestionInfo questionInfo,QuestionEleanMarkInfo questionEleanMarkInfo);

    /**
     * 设置题目是否显示
     * @param show true: 可见 false :不可见
     */
    void setQuestionBodyShow(boolean show);
}
