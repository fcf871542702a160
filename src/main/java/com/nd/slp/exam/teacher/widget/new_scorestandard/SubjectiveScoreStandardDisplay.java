/*
 * Builds the score-standard section for a subjective question. displayScoreStandard picks the
 * sub-question item and may add a numbered header. It then calls getCommonScoreStandarVeiw, which
 * inflates a ScoreStandardView and renders it with beans converted from the question's standards
 * (getScoreQuestionData) and the saved remark (getScoreData). Each view built this way is appended
 * to mScoreStandardViewList. Its change listener sums the remark scores of every view in that
 * list, adds the objective score, and forwards the total to mItemChangeListener. hasPhotoAnswer
 * decides whether a composition question in mode 0 needs marking.
 */
package com.nd.slp.exam.teacher.widget.new_scorestandard;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.constant.config.QuestionTypeConfig;
import com.nd.slp.exam.teacher.entity.mark.MarkRemarkItemInfo;
import com.nd.slp.exam.teacher.entity.mark.MarkRemarkSubItemInfo;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionItemInfo;
import com.nd.slp.exam.teacher.entity.question.ScoreStandardInfo;
import com.nd.slp.exam.teacher.entity.question.ScoreStandardItemInfo;
import com.nd.slp.exam.teacher.entity.question.SubImageAnswerInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.widget.new_question.QuestionAndMarkInfo;
import com.nd.slp.exam.teacher.widget.new_question.QuestionContainView;
import com.nd.slp.exam.teacher.widget.new_question.QuestionUtils;
import com.nd.slp.exam.teacher.widget.score.OnItemChangeListener;
import com.nd.slp.exam.teacher.widget.score.ScoreStandardView;
import com.nd.slp.exam.teacher.widget.score.bean.MarkRemarkItem;
import com.nd.slp.exam.teacher.widget.score.bean.MarkRemarkSubItem;
import com.nd.slp.exam.teacher.widget.score.bean.QuestionItem;
import com.nd.slp.exam.teacher.widget.score.bean.ScoreStandard;
import com.nd.slp.exam.teacher.widget.score.bean.ScoreStandardItem;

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
        boolean isBelongComplexlQuesiton = mQuestion.isBelongComplex();//是否是复合题
        List<QuestionItemInfo> questionItemList = mQuestion.getQuestionItemList();

        if (EmptyUtil.isEmpty(questionItemList)) {
            return;
        }

        Context context = scoreStandardView.getContext();

        // mSubQuestionIndex must be a valid index into questionItemList; a null item here adds
        // nothing.
        QuestionItemInfo qInfo = questionItemList.get(mSubQuestionIndex);

        if (qInfo != null) {
            if (!isSingleDisplayRule() && isBelongComplexlQuesiton) {//复合题,题头题型
                // The header is numbered from one, so index 0 gives "(1)" followed by the type
                // name.
                View commonView = QuestionUtils.getCommonView(context, qInfo.getBody(), null,
                        "(" + (mSubQuestionIndex + 1) + ")" + QuestionUtils.getQuestionTypeName(context, qInfo.getQuestion_type()));
                scoreStandardView.addView(commonView);
            }

            // A composition-type subjective question in mode 0 without a photo answer shows a
            // centered "no need to mark" text instead. The standard view is still built, so it is
            // registered in mScoreStandardViewList and counts toward the totals, but it is not
            // added to the container.
            if (mQuestion.getCurrentMode() == 0 && qInfo.getQuestion_type() == QuestionTypeConfig.QT_Subjectivity && qInfo.getCustom_question_type() == QuestionTypeConfig.QT_Composition && !hasPhotoAnswer()) {//该类题型没有拍照作答时的特殊处理
                TextView tv = new TextView(context);
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                tv.setTextColor(context.getResources().getColor(R.color.slp_color_333333));
                tv.setText(R.string.slp_te_no_need_mark);
                scoreStandardView.addView(tv);
                getCommonScoreStandarVeiw(context, qInfo);
            } else {
                scoreStandardView.addView(getCommonScoreStandarVeiw(context, qInfo));
            }
        }

    }

    /**
     * 判断该题是否有拍照题作答.
     */
    private boolean hasPhotoAnswer() {
        // Every link of the chain, from the marking info to the image answer data, must be
        // non-null. Otherwise the result is false.
        if (mQuestion.getQuestionEleanMarkInfo() != null && mQuestion.getQuestionEleanMarkInfo().getImageAnswerInfo() != null
                && mQuestion.getQuestionEleanMarkInfo().getImageAnswerInfo().getData() != null) {
            for (SubImageAnswerInfo subImageAnswer : mQuestion.getQuestionEleanMarkInfo().getImageAnswerInfo().getData()) {
                // Entries are matched by the one-based sub-question number, so index 0 matches q
                // == 1. The first match decides the result: true only if its sub_data is
                // non-empty. No match gives false.
                if (mSubQuestionIndex + 1 == subImageAnswer.getQ()) {
                    if (subImageAnswer.getSub_data() == null || subImageAnswer.getSub_data().isEmpty()) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void afterDisplay(QuestionContainView scoreStandardView) {

    }

    /**
     * 获取通用的评分标准View.
     *
     * @param qInfo    题的信息
     */
    private View getCommonScoreStandarVeiw(Context mContext, QuestionItemInfo qInfo) {
        // The view is inflated with no parent, so its layout params come from the container it is
        // added to.
        ScoreStandardView scoreStandardView = (ScoreStandardView) LayoutInflater.from(mContext).inflate(R.layout.slp_te_view_scor_standard, null);
        scoreStandardView.setChoiceDrawable(R.drawable.slp_te_sel_rb_score);
        // markSubs stays null when there is no marking info, and it is passed to render as null.
        List<QuestionMarkItemInfo> markSubs = null;
        if(mQuestion.getQuestionEleanMarkInfo() != null){
            markSubs = mQuestion.getQuestionEleanMarkInfo().getSubs();
        }
        scoreStandardView.render(getScoreQuestionData(qInfo), getScoreData(qInfo), QuestionUtils.getStandardMode(mQuestion.getCurrentMode()), markSubs, mSubQuestionIndex);
        scoreStandardView.setOnItemChangeListener(new OnItemChangeListener() {
            @Override
            public void onScoreStandardItemChange(float scoreFromSelectItem, MarkRemarkSubItem markRemarkSubItem) {
                // The total is recomputed from every registered view rather than from the single
                // changed score. For example, two views with remark scores 3 and 4.5 give 7.5. If
                // the list is null or empty, the score passed in is used instead.
                if (mScoreStandardViewList != null && mScoreStandardViewList.size() > 0) {
                    float temp = 0.0f;
                    for (int i = 0; i < mScoreStandardViewList.size(); i++) {
                        ScoreStandardView view = mScoreStandardViewList.get(i);
                        if (view != null) {
                            MarkRemarkItem markRemarkItem = view.getMarkRemarkItem();
                            if (markRemarkItem != null) {
                                temp += markRemarkItem.getScore();
                            }
                        }
                    }
                    scoreFromSelectItem = temp;
                }
                // The objective part, derived from the question info and the mark item list, is
                // always added before forwarding.
                scoreFromSelectItem += QuestionUtils.getObjectiveScore(mQuestion.getQuestionInfo(), mQuestion.getMarkItemList());
                if (mItemChangeListener != null) {
                    mItemChangeListener.onScoreStandardItemChange(scoreFromSelectItem, markRemarkSubItem);
                }
            }
        });
        // Registration happens after render and listener setup. The listeners above read this same
        // list when a change fires.
        if (mScoreStandardViewList != null) {
            mScoreStandardViewList.add(scoreStandardView);
        }
        return scoreStandardView;
    }

    /**
     * 转换获取题目的评分Item.
     */
    private MarkRemarkItem getScoreData(QuestionItemInfo qInfo) {
        // Returns null when the remark list is empty or no entry has qInfo's sq_code. qInfo's
        // sq_code must be non-null, since equals is called on it.
        List<MarkRemarkItemInfo> list = mQuestion.getRemarkItemList();
        MarkRemarkItem item = null;
        if (!EmptyUtil.isEmpty(list)) {
            List<MarkRemarkSubItem> innerAnswers = new ArrayList<>();
            String sqCode = qInfo.getSq_code();
            MarkRemarkItemInfo info = null;
            // The loop does not stop at a match, so when codes repeat, the last matching entry
            // wins.
            for (int ii = 0; ii < list.size(); ii++) {
                if (sqCode.equals(list.get(ii).getSq_code())) {
                    info = list.get(ii);
                }
            }
            if (info == null) {
                return null;
            }
            item = new MarkRemarkItem();
            List<MarkRemarkSubItemInfo> infos = info.getItems();
            // Each sub item carries only the mark index and standard code. When the entry has no
            // items, setItems is never called.
            if (infos != null && infos.size() > 0) {
                for (int i = 0; i < infos.size(); i++) {
                    MarkRemarkSubItemInfo subInfo = infos.get(i);
                    MarkRemarkSubItem subItem = new MarkRemarkSubItem();
                    subItem.setMarkIndex(subInfo.getMark_index());
                    subItem.setStandardCode(subInfo.getStandard_code());
                    innerAnswers.add(subItem);
                }
                item.setItems(innerAnswers);
            }
            // The sq_code, score and answer status are copied from the matched entry, not from
            // qInfo.
            item.setSqCode(info.getSq_code());
            item.setScore(info.getScore());
            item.setQuestionAnswerStatus(info.getQuestion_answer_status());
        }
        return item;
    }

    /**
     * 转换获取题目的评分项Item.
     */
    private QuestionItem getScoreQuestionData(QuestionItemInfo qInfo) {
        // Builds one ScoreStandard per non-null standard info, holding that info's non-null mark
        // items as score/remark pairs. Null mark items are skipped without leaving a gap.
        QuestionItem item = new QuestionItem();
        item.setSqCode(qInfo.getSq_code());
        List<ScoreStandardInfo> infos = qInfo.getItems();
        if (!EmptyUtil.isEmpty(infos)) {
            List<ScoreStandard> scoreStandards = new ArrayList<>();
            for (int i = 0; i < infos.size(); i++) {
                ScoreStandardInfo info = infos.get(i);
                List<ScoreStandardItem> scoreStandardItems = new ArrayList<>();
                if (info != null) {
                    List<ScoreStandardItemInfo> infoItems = info.getMark_items();
                    if (infoItems != null) {
                        for (int j = 0; j < infoItems.size(); j++) {
                            ScoreStandardItemInfo itemInfo = infoItems.get(j);
                            if (itemInfo != null) {
                                ScoreStandardItem standardItem = new ScoreStandardItem(itemInfo.getScore(), itemInfo.getRemark());
                                scoreStandardItems.add(standardItem);
                            }
                        }
                    }
                    ScoreStandard scoreStandard = new ScoreStandard(info.getStandard_code(), info.getPaper_id(), scoreStandardItems);
                    scoreStandards.add(scoreStandard);
                }
                // The max score comes only from the first standard info. If that first entry is
                // null, the max score is left unset even when later entries exist.
                if (i == 0 && info != null) {
                    item.setMaxScore(info.getMax_score());
                }
            }
            // Items stay unset when qInfo has no standards; the sq code is always set.
            item.setItems(scoreStandards);
        }
        return item;
    }

}
