package com.nd.android.slp.teacher.widget.new_question;

/**
 * 试题展示相关方法
 */
public interface IQuestionDisplay {

	/**
	 * 显示题目，答案等
	 * @param container 添加试题视图的容器
	 */
	void display(QuestionContainView container);

}
