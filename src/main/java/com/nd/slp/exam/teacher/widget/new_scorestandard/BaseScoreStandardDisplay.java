/*
 * Lays out the scoring standards of a question's sub-items inside a container. display clears the
 * container and stops if the question has no sub-items. Otherwise it runs beforeDisplay, then one
 * or more displayScoreStandard passes, then afterDisplay, and subclasses supply all three hooks.
 * During those hooks, subclasses read the shared sub-question index, view list, listener and rule
 * that the setters store.
 */
package com.nd.slp.exam.teacher.widget.new_scorestandard;

import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.widget.new_question.QuestionAndMarkInfo;
import com.nd.slp.exam.teacher.widget.new_question.QuestionContainView;
import com.nd.slp.exam.teacher.widget.score.OnItemChangeListener;
import com.nd.slp.exam.teacher.widget.score.ScoreStandardView;

import java.util.List;

/**
 * 评分标准基类
 */
public abstract class BaseScoreStandardDisplay implements IScoreStandardDisplay {

    /**
     * 显示规则
     */
    public enum EDisplayRule {
        /**
         * 全部显示
         */
        All,
        /**
         * 单独显示
         */
        Single;

        EDisplayRule() {
        }
    }

    /**
     * 题目与评卷数据
     */
    protected QuestionAndMarkInfo mQuestion;
    /**
     * 显示规则
     */
    protected EDisplayRule mDisplayRule = EDisplayRule.Single;

    /**
     * 子题索引
     */
    protected int mSubQuestionIndex = 0;

    /**
     * 评分标准视图列表
     */
    protected List<ScoreStandardView> mScoreStandardViewList;

    /**
     * Only stored here; ComplexScoreStandardDisplay hands it on to the display it creates for each
     * sub-item.
     */
    protected OnItemChangeListener mItemChangeListener;

    public BaseScoreStandardDisplay(QuestionAndMarkInfo question) {
        mQuestion = question;
    }

    /**
     * 设置子题索引
     *
     * @param subQuestionIndex
     */
    public void setSubQuestionIndex(int subQuestionIndex) {
        mSubQuestionIndex = subQuestionIndex;
    }

    /**
     * 设置评分标准视图列表
     *
     * @param scoreStandardViewList
     */
    public void setScoreStandardViewList(List<ScoreStandardView> scoreStandardViewList) {
        mScoreStandardViewList = scoreStandardViewList;
    }

    /**
     * 设置评分标准子项变化监听器
     *
     * @param itemChangeListener
     */
    public void setItemChangeListener(OnItemChangeListener itemChangeListener) {
        mItemChangeListener = itemChangeListener;
    }

    /**
     * 设置显示规则
     *
     * @param mDisplayMode
     */
    public void setDisplayRule(EDisplayRule mDisplayMode) {
        this.mDisplayRule = mDisplayMode;
    }

    /**
     * 是否单个显示
     *
     * @return
     */
    public boolean isSingleDisplayRule() {
        return mDisplayRule == EDisplayRule.Single;
    }

    @Override
    public void display(QuestionContainView container) {
        // Clearing first means a question with no sub-items leaves an empty container, and calling
        // display again does not stack views on the previous ones.
        container.removeAllViews();

        // 无子题，不显示
        if (EmptyUtil.isEmpty(mQuestion.getQuestionItemList())) {
            return;
        }

        beforeDisplay(container);

        if (mDisplayRule == EDisplayRule.Single) {
            // In Single mode only the index last given to setSubQuestionIndex is shown, or 0 if it
            // was never set.
            displayScoreStandard(container);
        } else {
            int size = mQuestion.getQuestionItemList().size();
            for (int index = 0; index < size; index++) {
                // In All mode each pass overwrites the shared index before calling the hook, so
                // with 3 sub-items the hook runs for 0, 1 and 2 and the field is left at 2,
                // replacing any earlier setSubQuestionIndex value.
                mSubQuestionIndex = index;
                displayScoreStandard(container);
            }
        }

        afterDisplay(container);
    }

    /**
     * 显示评分标准之前
     *
     * @param container
     */
    protected abstract void beforeDisplay(QuestionContainView container);

    /**
     * 显示评分标准
     *
     * @param container
     */
    protected abstract void displayScoreStandard(QuestionContainView container);

    /**
     * 显示评分标准之后
     *
     * @param container
     */
    protected abstract void afterDisplay(QuestionContainView container);
}
