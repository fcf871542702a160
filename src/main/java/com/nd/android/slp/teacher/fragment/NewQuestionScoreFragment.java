/*
 * Shows the scoring standard of a single sub-question in a ScoreStandardScrollView and exposes the
 * resulting mark to its host. newInstance packs the display mode, the question, the mark info and
 * the sub-question index into the arguments bundle, and afterCreateView attaches a score-change
 * listener and passes those arguments to the presenter. render sets the mode, narrows the display
 * to one sub-question, then draws it. Score edits are forwarded to the hosting activity when that
 * activity implements OnItemChangeListener. getScore and getMarkRemarkData read the current result
 * back from the first ScoreStandardView.
 */
package com.nd.android.slp.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.intf.IScoreStandardOperate;
import com.nd.android.slp.teacher.presenter.NewQuestionScorePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.INewQuestionScoreView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.android.slp.teacher.widget.ScoreStandardScrollView;
import com.nd.android.slp.teacher.widget.score.OnItemChangeListener;
import com.nd.android.slp.teacher.widget.score.ScoreStandardView;
import com.nd.android.slp.teacher.widget.score.bean.MarkRemarkItem;
import com.nd.android.slp.teacher.widget.score.bean.MarkRemarkSubItem;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.List;

public class NewQuestionScoreFragment extends BaseFragment<INewQuestionScoreView, NewQuestionScorePresenter> implements INewQuestionScoreView, IScoreStandardOperate {

    private ScoreStandardScrollView mSslScore;

    /**
     * These keys must match the ones rewritten in replaceArgumentData and read by the presenter;
     * the sub-question index is stored under "question_sub_index".
     */
    public static NewQuestionScoreFragment newInstance(int questionDisplayMode, QuestionInfo questionInfo, QuestionEleanMarkInfo questionMarkRemarkInfo, int subQuestionIndex) {
        NewQuestionScoreFragment fragment = new NewQuestionScoreFragment();
        Bundle args = new Bundle();
        args.putInt("question_display_mode", questionDisplayMode);
        args.putSerializable("question_info", questionInfo);
        args.putSerializable("question_stu_mark_info", questionMarkRemarkInfo);
        args.putInt("question_sub_index", subQuestionIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected NewQuestionScorePresenter createPresenter() {
        return new NewQuestionScorePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_new_question_score;
    }

    @Override
    protected void afterCreateView(View contentView) {
        LogUtil.e(TAG, "afterCreateView fragment=" + this);
        super.afterCreateView(contentView);
        // The view is found and its listener attached before the presenter is initialised from the
        // arguments.
        mSslScore = (ScoreStandardScrollView) contentView.findViewById(R.id.ssl_score);
        // 评分项变更
        mSslScore.setOnscoreChangeListener(new OnItemChangeListener() {
            @Override
            public void onScoreStandardItemChange(float currStuScrore, MarkRemarkSubItem markremarkSubItem) {
                // Inside this anonymous class, this refers to the listener object.
                LogUtil.e(TAG, "afterCreateView fragment=" + this);
                // If the hosting activity does not implement OnItemChangeListener, the score
                // change is not passed on anywhere.
                if (getViewActivity() instanceof OnItemChangeListener) {
                    ((OnItemChangeListener) getViewActivity()).onScoreStandardItemChange(currStuScrore, markremarkSubItem);
                }
            }
        });
        mPresenter.init(getArguments());
    }

    @Override
    public void render(int questionDisplayMode, int subQuestionIndex, QuestionInfo questionInfo, QuestionEleanMarkInfo questionMarkRemarkInfo) {
        LogUtil.d(TAG, "评分标准 render subIndex=" + subQuestionIndex);
        // 设置显示模式
        mSslScore.setDisplayMode(questionDisplayMode);
        // The mode and the single sub-question index are set before render, so drawing uses both
        // settings.
        mSslScore.displaySingle(subQuestionIndex);
        mSslScore.render(questionInfo, questionMarkRemarkInfo);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the default behaviour runs; the fragment's data is kept in the arguments bundle
        // rather than in outState.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
        mPresenter.updateUI();
        showContentView();
    }

    /**
     * 更新传递给 fragment 的 初始数据
     * @param questionDisplayMode
     * @param questionInfo
     * @param questionMarkRemarkInfo
     * @param subQuestionIndex
     */
    public void replaceArgumentData(int questionDisplayMode, QuestionInfo questionInfo
            , QuestionEleanMarkInfo questionMarkRemarkInfo, int subQuestionIndex) {
        // Only an existing arguments bundle is rewritten. No redraw happens here; the new values
        // matter only when the presenter reads the arguments again.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putInt("question_display_mode", questionDisplayMode);
            bundle.putSerializable("question_info", questionInfo);
            bundle.putSerializable("question_stu_mark_info", questionMarkRemarkInfo);
            bundle.putInt("question_sub_index", subQuestionIndex);
        }
    }

    @Override
    public void update(QuestionInfo questionInfo, QuestionEleanMarkInfo questionMarkRemarkInfo, int subQuestionIndex) {
        LogUtil.e(TAG, "update subIndex=" + subQuestionIndex);
        // The data and index are replaced before updateUI runs, so the redraw reflects the new
        // sub-question.
        mPresenter.updateData(questionInfo, questionMarkRemarkInfo, subQuestionIndex);
        mPresenter.updateUI();
    }

    @Override
    public float getScore() {
        // Falls back to 0f when no mark item is available, for example before afterCreateView has
        // run or when the list is empty. A real score of zero looks the same to callers.
        MarkRemarkItem markRemarkItem = getMarkRemarkData();
        return markRemarkItem != null ? markRemarkItem.getScore() : 0f;
    }

    @Override
    public MarkRemarkItem getMarkRemarkData() {
        // Returns null until the view exists or while it holds no ScoreStandardView. Otherwise
        // only the first view in the list is read, since render asks for a single sub-question
        // through displaySingle.
        if (mSslScore != null) {
            List<ScoreStandardView> scoreStandardViewList = mSslScore.getScoreStandardViewList();

            if (!EmptyUtil.isEmpty(scoreStandardViewList)) {
                return scoreStandardViewList.get(0).getMarkRemarkItem();
            }
        }
        return null;
    }
}
