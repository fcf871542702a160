/*
 * Holds one question together with its marking data for use by the question widgets. The with...
 * setters return the same instance so calls can be chained. withQuestionInfo also caches the
 * question's sub-item list, and withQuestionEleanMarkInfo caches the remark and score-item lists
 * taken from the marking object. The getters then return those stored references as they are.
 */
package com.nd.slp.exam.teacher.widget.new_question;

import com.nd.slp.exam.teacher.entity.mark.MarkRemarkItemInfo;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionItemInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;

import java.util.List;

/**
 * 当前题和对应批阅信息存储类
 */
public class QuestionAndMarkInfo {
    // 适用范围
    protected int mCurrentMode;
    // 是否属于复合题里面的小题
    protected boolean mBelongComplex;
    // 题信息
    protected QuestionInfo mQuestionInfo;
    // 小题信息列表
    protected List<QuestionItemInfo> mQuestionItemList;
    // 批阅信息
    protected QuestionEleanMarkInfo mQuestionEleanMarkInfo;
    // 评注信息列表
    protected List<MarkRemarkItemInfo> mRemarkItemList;
    // 批阅分值信息列表
    protected List<QuestionMarkItemInfo> mMarkItemList;

    public QuestionAndMarkInfo() {
    }

    /**
     * 设置适用范围
     */
    public QuestionAndMarkInfo withCurrentMode(int mode) {
        mCurrentMode = mode;
        return this;
    }

    /**
     * 设置是否属于复合题里面的小题
     */
    public QuestionAndMarkInfo withBelongComplex(boolean belongComplex) {
        mBelongComplex = belongComplex;
        return this;
    }

    /**
     * Same as withBelongComplex but returns nothing, so it cannot be chained.
     */
    public void setBelongComplex(boolean belongComplex) {
        mBelongComplex = belongComplex;
    }

    /**
     * 设置题目信息
     */
    public QuestionAndMarkInfo withQuestionInfo(QuestionInfo questionInfo) {
        mQuestionInfo = questionInfo;
        // A null question only resets mQuestionInfo; mQuestionItemList keeps whatever an earlier
        // call stored.
        if (mQuestionInfo != null)
            mQuestionItemList = mQuestionInfo.getSub_items();
        return this;
    }

    /**
     * 设置批阅信息
     */
    public QuestionAndMarkInfo withQuestionEleanMarkInfo(QuestionEleanMarkInfo markInfo) {
        mQuestionEleanMarkInfo = markInfo;
        // Both lists are cached only for a non-null argument; with null they keep their earlier
        // values.
        if (mQuestionEleanMarkInfo != null) {
            mRemarkItemList = mQuestionEleanMarkInfo.getMarkRemarkItemInfos();
            mMarkItemList = mQuestionEleanMarkInfo.getSubs();
        }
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
     * 获取复合题的某一个小题
     */
    public QuestionItemInfo getSubQuestionItemInfo(int position) {
        // Returns null when EmptyUtil reports the cached sub-item list empty. Otherwise position
        // is passed straight to List.get, so with three sub-items only 0 to 2 are valid and other
        // values throw.
        return EmptyUtil.isEmpty(mQuestionItemList) ? null : mQuestionItemList.get(position);
    }
}
