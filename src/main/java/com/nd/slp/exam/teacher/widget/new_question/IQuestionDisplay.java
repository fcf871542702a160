package com.nd.slp.exam.teacher.widget.new_question;

/**
 * 显示题目接口定义
 *
 */
public interface IQuestionDisplay {

    /**
     * 题目显示
     */
    void display(QuestionContainView container);

    /**
     * 销毁回调接口
     */
    void onDestroy();
}
