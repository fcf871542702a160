/*
 * Holds one question together with its marking data and display settings, and is built by chaining
 * the with methods. withQuestionInfo caches the question's sub-items, and
 * withQuestionEleanMarkInfo caches the mark's remark list and sub list. Passing null to either one
 * clears only the source object and keeps the lists cached earlier. Displays read the cached lists
 * through the getters.
 */
package com.nd.android.slp.teacher.widget.new_question;

import com.nd.android.slp.teacher.entity.mark.MarkRemarkItemInfo;
import com.nd.android.slp.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.entity.question.QuestionItemInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;

import java.util.List;

public class QuestionAndMarkInfo {
	protected QuestionInfo mQuestionInfo;
	protected QuestionEleanMarkInfo mQuestionEleanMarkInfo;
	protected int mCurrentMode;
	protected List<QuestionMarkItemInfo> mMarkItemList;
	protected List<QuestionItemInfo> mQuestionItemList;
	protected boolean mBelongComplex;
	protected List<MarkRemarkItemInfo> mRemarkItemList;
	
	public void setBelongComplex(boolean belongComplex){
		mBelongComplex = belongComplex;
	}
	public QuestionAndMarkInfo() {
	}
	
	public QuestionAndMarkInfo withQuestionInfo(QuestionInfo questionInfo){
		mQuestionInfo=questionInfo;
		if(mQuestionInfo !=null){
			mQuestionItemList = mQuestionInfo.getSub_items();
		}
		return this;
	}
	
	public QuestionAndMarkInfo withQuestionEleanMarkInfo(QuestionEleanMarkInfo questionEleanMarkInfo) {
		mQuestionEleanMarkInfo=questionEleanMarkInfo;
		if(mQuestionEleanMarkInfo!=null){
			mRemarkItemList = mQuestionEleanMarkInfo.getMarkRemarkItemInfos();
			mMarkItemList = mQuestionEleanMarkInfo.getSubs();
		}
		return this;
	}
	
	public QuestionAndMarkInfo withCurrentMode(int currentMode) {
		this.mCurrentMode = currentMode;
		return this;
	}
	/**
	 * This sets the same field as setBelongComplex; it differs only in returning this, so it can
	 * sit in a builder chain.
	 */
	public QuestionAndMarkInfo withBelongComplex(boolean isBelongComplex) {
		this.mBelongComplex = isBelongComplex;
		return this;
	}
	
	public List<QuestionItemInfo> getQuestionItemList() {
		return mQuestionItemList;
	}
	public QuestionInfo getQuestionInfo() {
		return mQuestionInfo;
	}
	public int getCurrentMode() {
		return mCurrentMode;
	}
	public QuestionEleanMarkInfo getQuestionEleanMarkInfo() {
		return mQuestionEleanMarkInfo;
	}
	
	public List<MarkRemarkItemInfo> getRemarkItemList() {
		return mRemarkItemList;
	}
	
	public List<QuestionMarkItemInfo> getMarkItemList() {
		return mMarkItemList;
	}
	
	public boolean isBelongComplex() {
		return mBelongComplex;
	}
	/**
	 * Returns null when EmptyUtil reports the cached list as empty. Otherwise List.get checks the
	 * index, so subIndex 3 on a three-item list throws IndexOutOfBoundsException.
	 */
	public QuestionItemInfo getSubQuestionItemInfo(int subIndex){
		return EmptyUtil.isEmpty(mQuestionItemList)?null:mQuestionItemList.get(subIndex);
	}
}
