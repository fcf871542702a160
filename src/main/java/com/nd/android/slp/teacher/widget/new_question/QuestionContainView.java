/*
 * A vertical LinearLayout that stacks question views and remembers which children are question
 * bodies, so they can be shown or hidden together. addQuestionBody applies the current flag before
 * adding a body. setShowQuestionBody stores the new flag, stops media playback when hiding, and
 * reapplies visibility to every tracked body.
 */
package com.nd.android.slp.teacher.widget.new_question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.hy.android.ele.exam.media.helper.MediaPlayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加题目的LinearLayout
 */
public class QuestionContainView extends LinearLayout {
	private List<View> mQuestionBodyViews = new ArrayList<View>();
	private boolean mShowQuestionBody = true;

	public QuestionContainView(Context context){
		this(context,null);
	}
	public QuestionContainView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public QuestionContainView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
		setOrientation(VERTICAL);
	}
	
	@Override
	public void addView(View child) {
		if(child==null){
			return;
		}
		ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
		if(layoutParams!=null){
			// Existing params are changed to wrap the height, so a child built with a fixed or
			// full height does not stretch in the stack. Children without params keep
			// LinearLayout's defaults.
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		super.addView(child);
	}


	public void addQuestionBody(View child) {
		if(child!=null){
			setQuestionBodyViewVisible(child);
			addView(child);
			mQuestionBodyViews.add(child);
		}
	}
	
	@Override
	public void removeView(View view) {
		super.removeView(view);
		mQuestionBodyViews.remove(view);
	}
	
	@Override
	public void removeAllViews() {
		super.removeAllViews();
		mQuestionBodyViews.clear();
	}
	public boolean isShowQuestionBody() {
		return mShowQuestionBody;
	}
	public void setShowQuestionBody(boolean showQuestionBody) {
		if(showQuestionBody==mShowQuestionBody){
			return;
		}
		if(!showQuestionBody){
			MediaPlayHelper.getInstance().finish();
		}
		mShowQuestionBody = showQuestionBody;
		if(!EmptyUtil.isEmpty(mQuestionBodyViews)){
			for(int i=0;i<mQuestionBodyViews.size();){
				View questionBodyView = mQuestionBodyViews.get(i);
				// This drops bodies that were detached without going through removeView or
				// removeAllViews. The index is not advanced after a removal, so the entry that
				// shifts into slot i is still checked.
				if(indexOfChild(questionBodyView)==-1){
					mQuestionBodyViews.remove(i);
					continue;
				}
				setQuestionBodyViewVisible(questionBodyView);
				++i;
			}
		}
	}
	private void setQuestionBodyViewVisible(View questionBodyView) {
		if(mShowQuestionBody){
			questionBodyView.setVisibility(View.VISIBLE);
		}else{
			questionBodyView.setVisibility(View.GONE);
		}
	}
}
