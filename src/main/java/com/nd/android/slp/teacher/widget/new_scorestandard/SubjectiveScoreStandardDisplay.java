/*
 * Builds the score-standard panel of a subjective question. displayScoreStandard may add a
 * numbered sub-question header, then getCommonScoreStandarVeiw inflates a ScoreStandardView and
 * registers it in the shared mScoreStandardViewList. The view is fed a QuestionItem that
 * getScoreQuestionData builds from the item's scoring standards, and a MarkRemarkItem that
 * getScoreData builds from the saved remarks. When any registered view reports a change, its
 * listener recomputes the whole question's score across every registered view plus the objective
 * part, and passes that total up to mItemChangeListener.
 */
package com.nd.android.slp.teacher.widget.new_scorestandard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.android.slp.teacher.entity.mark.MarkRemarkItemInfo;
import com.nd.android.slp.teacher.entity.mark.MarkRemarkSubItemInfo;
import com.nd.android.slp.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.android.slp.teacher.entity.question.QuestionItemInfo;
import com.nd.android.slp.teacher.entity.question.ScoreStandardInfo;
import com.nd.android.slp.teacher.entity.question.ScoreStandardItemInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.widget.new_question.QuestionAndMarkInfo;
import com.nd.android.slp.teacher.widget.new_question.QuestionContainView;
import com.nd.android.slp.teacher.widget.new_question.QuestionUtils;
import com.nd.android.slp.teacher.widget.score.OnItemChangeListener;
import com.nd.android.slp.teacher.widget.score.ScoreStandardView;
import com.nd.android.slp.teacher.widget.score.bean.MarkRemarkItem;
import com.nd.android.slp.teacher.widget.score.bean.MarkRemarkSubItem;
import com.nd.android.slp.teacher.widget.score.bean.QuestionItem;
import com.nd.android.slp.teacher.widget.score.bean.ScoreStandard;
import com.nd.android.slp.teacher.widget.score.bean.ScoreStandardItem;
import com.nd.app.factory.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class SubjectiveScoreStandardDisplay extends BaseScoreStandardDisplay {

    public SubjectiveScoreStandardDisplay(QuestionAndMarkInfo question) {
        super(question);
    }

    @Override
    protected void beforeDisplay(QuestionContainView scoreStandardView) {
    }

    @Override
    protected void displayScoreStandard(QuestionContainView scoreStandardView) {
        boolean belongComplex = mQuestion.isBelongComplex();
        List<QuestionItemInfo> questionItemList = mQuestion.getQuestionItemList();
        if (!EmptyUtil.isEmpty(questionItemList)) {
            Context context = scoreStandardView.getContext();

            // The same index rule as in the objective display applies: mSubQuestionIndex must be
            // within the list.
            QuestionItemInfo questionItemInfo = questionItemList.get(mSubQuestionIndex);
            if (questionItemInfo != null){
                //显示子题头
                if(!isSingleDisplayRule() && belongComplex) {
                    // This is the same header as the objective display: for mSubQuestionIndex 2
                    // the label starts with "(3)".
                    View headView = QuestionUtils.getCommonView(context, questionItemInfo.getBody(), null, "(" + (mSubQuestionIndex + 1) + ")" + QuestionUtils.getQuestionTypeName(context, questionItemInfo.getQuestion_type()));
                    scoreStandardView.addView(headView);
                }

                View view = getCommonScoreStandarVeiw(context, questionItemInfo);
                scoreStandardView.addView(view);
            }
        }
    }

    @Override
    protected void afterDisplay(QuestionContainView scoreStandardView) {
    }

    private View getCommonScoreStandarVeiw(Context context, QuestionItemInfo questionItemInfo) {
        // The view is inflated with no parent, so it takes its layout params from the container it
        // is added to.
        ScoreStandardView scoreStandard = (ScoreStandardView) LayoutInflater.from(context).inflate(R.layout.view_scor_standard, null);
        scoreStandard.setChoiceDrawable(R.drawable.slp_sel_rb_score);

        // subs stays null when the question has no mark info. render receives it along with the
        // mode mapped by QuestionUtils.getStandardMode and the sub-question index.
        List<QuestionMarkItemInfo> subs = null;
        if(mQuestion.getQuestionEleanMarkInfo() != null){
            subs = mQuestion.getQuestionEleanMarkInfo().getSubs();
        }
        scoreStandard.render(getScoreQuestionData(questionItemInfo), getScoreData(questionItemInfo), QuestionUtils.getStandardMode(mQuestion.getCurrentMode()), subs, mSubQuestionIndex);
        scoreStandard.setOnItemChangeListener(new OnItemChangeListener() {
            {
            }

            @Override
            public void onScoreStandardItemChange(float defScore, MarkRemarkSubItem markRemarkSubItem) {
                // Totals the score from every registered view, not just the one that changed.
                // Example: views holding 3 and 4, plus an objective score of 2, report 9. Null
                // views or null remark items add 0.
                float score = 0;
                if(mScoreStandardViewList != null && mScoreStandardViewList.size() > 0) {
                    for (int i = 0; i < mScoreStandardViewList.size(); i++) {
                        ScoreStandardView scoreStandardView = mScoreStandardViewList.get(i);
                        if(scoreStandardView != null){
                            MarkRemarkItem markRemarkItem = scoreStandardView.getMarkRemarkItem();
                            if(markRemarkItem != null){
                                score += markRemarkItem.getScore();
                            }
                        }
                    }
                }else{
                    // With no registered views, the changed view's own defScore is used as the
                    // subjective total.
                    score = defScore;
                }

                // The objective part comes from the question info and its mark items, so the
                // reported value covers the whole question.
                score += QuestionUtils.getObjectiveScore(mQuestion.getQuestionInfo(), mQuestion.getMarkItemList());
                if(mItemChangeListener != null){
                    mItemChangeListener.onScoreStandardItemChange(score, markRemarkSubItem);
                }
            }
        });

        // The view is added after its listener is set, so later changes in it count toward the
        // totals. If the list is null, the view is shown but not summed, and the defScore path
        // applies.
        if(mScoreStandardViewList != null){
            mScoreStandardViewList.add(scoreStandard);
        }
        return scoreStandard;
    }

    /**
     * Returns null when there are no remarks or none matches the item's sq_code. The item's
     * sq_code must be non-null because equals is called on it. When several remarks match, the
     * loop keeps the last.
     */
    private MarkRemarkItem getScoreData(QuestionItemInfo questionItemInfo) {
        MarkRemarkItem markRemarkItem = null;
        List<MarkRemarkItemInfo> remarkItemList = mQuestion.getRemarkItemList();
        if (!EmptyUtil.isEmpty(remarkItemList)) {
            List<MarkRemarkSubItem> markRemarkSubItemsList = new ArrayList<>();
            MarkRemarkItemInfo remarkItemInfo = null;
            for (int ii = 0; ii < remarkItemList.size(); ii++) {
                if(questionItemInfo.getSq_code().equals(remarkItemList.get(ii).getSq_code())){
                    remarkItemInfo = remarkItemList.get(ii);
                }
            }

            if(remarkItemInfo != null){
                markRemarkItem = new MarkRemarkItem();
                List<MarkRemarkSubItemInfo> remarkSubItemsList = remarkItemInfo.getItems();
                // items is set only when the remark has sub-items. A remark without them leaves
                // items unset, while sqCode, score and answer status are still copied.
                if(remarkSubItemsList != null && remarkSubItemsList.size() > 0){
                    for(int i = 0; i < remarkSubItemsList.size(); i++) {
                        MarkRemarkSubItemInfo markRemarkSubItemInfo = remarkSubItemsList.get(i);
                        MarkRemarkSubItem markRemarkSubItem = new MarkRemarkSubItem();
                        markRemarkSubItem.setMarkIndex(markRemarkSubItemInfo.getMark_index());
                        markRemarkSubItem.setStandardCode(markRemarkSubItemInfo.getStandard_code());
                        markRemarkSubItemsList.add(markRemarkSubItem);
                    }
                    markRemarkItem.setItems(markRemarkSubItemsList);
                }
                markRemarkItem.setSqCode(remarkItemInfo.getSq_code());
                markRemarkItem.setScore(remarkItemInfo.getScore());
                markRemarkItem.setQuestionAnswerStatus(remarkItemInfo.getQuestion_answer_status());
            }
        }
        return markRemarkItem;
    }

    /**
     * Always returns a QuestionItem carrying the sq_code. When the item has no scoring standards,
     * neither items nor max score is set.
     */
    private QuestionItem getScoreQuestionData(QuestionItemInfo questionItemInfo) {
        QuestionItem questionItem = new QuestionItem();
        questionItem.setSqCode(questionItemInfo.getSq_code());

        List<ScoreStandardInfo> itemList = questionItemInfo.getItems();
        if (!EmptyUtil.isEmpty(itemList)) {
            List<ScoreStandard> scoreStandardList = new ArrayList<>();
            for (int i = 0; i < itemList.size(); i++) {
                ScoreStandardInfo scoreStandardInfo = itemList.get(i);
                List<ScoreStandardItem> itemsList = new ArrayList<>();
                // A null standard is skipped entirely, and null mark items inside a standard are
                // dropped. A standard with no mark items still gets an empty itemsList.
                if(scoreStandardInfo != null){
                    List<ScoreStandardItemInfo> markItems = scoreStandardInfo.getMark_items();
                    if(markItems != null){
                        for (int j = 0; j < markItems.size(); j++) {
                            ScoreStandardItemInfo scoreStandardItemInfo = markItems.get(j);
                            if(scoreStandardItemInfo != null){
                                ScoreStandardItem scoreStandardItem = new ScoreStandardItem(scoreStandardItemInfo.getScore(), scoreStandardItemInfo.getRemark());
                                itemsList.add(scoreStandardItem);
                            }
                        }
                    }
                    ScoreStandard scoreStandard = new ScoreStandard(scoreStandardInfo.getStandard_code(), scoreStandardInfo.getPaper_id(), itemsList);
                    scoreStandardList.add(scoreStandard);
                }

                // Max score is taken only from the first standard. If that entry is null, no max
                // score is set even when later entries carry one.
                if(i == 0 && scoreStandardInfo != null){
                    questionItem.setMaxScore(scoreStandardInfo.getMax_score());
                }
            }
            questionItem.setItems(scoreStandardList);
        }
        return questionItem;
    }
}
