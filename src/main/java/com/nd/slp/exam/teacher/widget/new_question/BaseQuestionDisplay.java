/*
 * Holds the QuestionAndMarkInfo that subclasses read from and a sub-question index that display
 * overwrites with each item's position. A value given to setSubQuestionIndex is therefore replaced
 * as soon as display runs, and afterwards the index holds the last position. The two judgment
 * option labels are shared with subclasses.
 */
package com.nd.slp.exam.teacher.widget.new_question;

import com.nd.slp.exam.teacher.utils.EmptyUtil;

/**
 * Template for rendering: display clears the container, then calls beforeDisplay once,
 * displayQuestion once per item and afterDisplay once.
 */
public abstract class BaseQuestionDisplay implements IQuestionDisplay {
	/**
	 * The labels that JudgmentQuestionDisplay puts on every item as its two options.
	 */
	public static final String JUDGE_OPTION_CORRECT="对";
	public static final String JUDGE_OPTION_ERROR="错";
	protected QuestionAndMarkInfo mQuestion;
	protected int mSubQuestionIndex=0;
	
	public BaseQuestionDisplay(QuestionAndMarkInfo question){
		mQuestion = question;
	}
	
	public void setSubQuestionIndex(int subQuestionIndex){
		mSubQuestionIndex = subQuestionIndex;
	}
	
	@Override
	public void display(QuestionContainView questionView) {
		// Clearing first keeps a repeated display call from stacking views. An empty item list
		// leaves the container empty and skips every hook.
		questionView.removeAllViews();
		if(EmptyUtil.isEmpty(mQuestion.getQuestionItemList())){
			return;
		}
		beforeDisplay(questionView);
		int size = mQuestion.getQuestionItemList().size();
		for(int i=0;i<size;i++){
			// Subclasses read the current item from this field, so it must be set before each
			// displayQuestion call.
			mSubQuestionIndex=i;
			displayQuestion(questionView);
		}
		afterDisplay(questionView);
	}
	
	/**
	 * The hooks are package-private, so only subclasses in this package can implement them.
	 */
	abstract void beforeDisplay(QuestionContainView questionView);
	
	abstract void displayQuestion(QuestionContainView questionView);
	
	abstract void afterDisplay(QuestionContainView questionView);

}
