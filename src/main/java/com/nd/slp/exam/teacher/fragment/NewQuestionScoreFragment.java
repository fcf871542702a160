/*
 * Shows the scoring standard of one question in a ScoreStandardScrollView and lets the teacher
 * pick a score. Arguments built in newInstance (display mode, question, mark info, sub-question
 * index) go to the presenter in afterCreateView, and render configures the scroll view from them.
 * Score changes picked in the view are passed straight on to the hosting activity when it
 * implements OnItemChangeListener. getScore and getMarkRemarkData read the current choice back
 * from the first score view for callers that use IScoreStandardOperate.
 */
package com.nd.slp.exam.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.intf.IScoreStandardOperate;
import com.nd.slp.exam.teacher.presenter.NewQuestionScorePresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.INewQuestionScoreView;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.widget.ScoreStandardScrollView;
import com.nd.slp.exam.teacher.widget.score.OnItemChangeListener;
import com.nd.slp.exam.teacher.widget.score.ScoreStandardView;
import com.nd.slp.exam.teacher.widget.score.bean.MarkRemarkItem;
import com.nd.slp.exam.teacher.widget.score.bean.MarkRemarkSubItem;

import java.util.List;

/**
 * 评分标准
 */
public class NewQuestionScoreFragment extends BaseFragment<INewQuestionScoreView,
        NewQuestionScorePresenter> implements INewQuestionScoreView, IScoreStandardOperate {
    /**
     * Null until afterCreateView runs; getMarkRemarkData checks for that and returns null.
     */
    private ScoreStandardScrollView mSslScore;

    public NewQuestionScoreFragment() {
    }

    /**
     * questionFrom is stored under "question_sub_index", the same key replaceArgumentData writes,
     * and render receives it as the index to display.
     */
    public static NewQuestionScoreFragment newInstance(int questionDisplayMode, QuestionInfo questionInfo,
                                                       QuestionEleanMarkInfo eleanMarkInfo, int questionFrom) {
        NewQuestionScoreFragment fragment = new NewQuestionScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("question_display_mode", questionDisplayMode);
        bundle.putSerializable("question_info", questionInfo);
        bundle.putSerializable("question_stu_mark_info", eleanMarkInfo);
        bundle.putInt("question_sub_index", questionFrom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NewQuestionScorePresenter createPresenter() {
        return new NewQuestionScorePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.slp_te_fragment_new_question_score;
    }

    @Override
    protected void afterCreateView(View view) {
        LogUtil.e(TAG, "afterCreateView fragment=" + this);
        super.afterCreateView(view);
        mSslScore = (ScoreStandardScrollView) view.findViewById(R.id.ssl_score);
        // The listener must be set before mPresenter.init, so that the score view already reports
        // changes when it is first rendered.
        mSslScore.setOnscoreChangeListener(new OnItemChangeListener() {
            {
            }

            @Override
            public void onScoreStandardItemChange(float score, MarkRemarkSubItem markRemarkSubItem) {
                LogUtil.e(TAG, "afterCreateView fragment=" + this);
                // Score changes are forwarded only when the host activity implements
                // OnItemChangeListener; with any other host they are dropped.
                if (getViewActivity() instanceof OnItemChangeListener) {
                    ((OnItemChangeListener) getViewActivity()).onScoreStandardItemChange(score, markRemarkSubItem);
                }
            }
        });
        mPresenter.init(getArguments());
    }

    @Override
    public void render(int questionDisplayMode, int questionFrom, QuestionInfo questionInfo,
                       QuestionEleanMarkInfo eleanMarkInfo) {
        LogUtil.d(TAG, "评分标准 render subIndex=" + questionFrom);
        // The display mode and the single-item index are set on the view before render is called
        // with the data.
        mSslScore.setDisplayMode(questionDisplayMode);
        mSslScore.displaySingle(questionFrom);
        mSslScore.render(questionInfo, eleanMarkInfo);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
        // After restore, the presenter redraws from its current data and the loading state is then
        // replaced by the content.
        mPresenter.updateUI();
        showContentView();
    }

    /**
     * Changes the stored arguments in place and does nothing when no arguments were set. It does
     * not redraw; in the shown code the arguments are read only by mPresenter.init in
     * afterCreateView.
     */
    public void replaceArgumentData(int questionDisplayMode, QuestionInfo questionInfo,
                                    QuestionEleanMarkInfo eleanMarkInfo, int questionFrom) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putInt("question_display_mode", questionDisplayMode);
            bundle.putSerializable("question_info", questionInfo);
            bundle.putSerializable("question_stu_mark_info", eleanMarkInfo);
            bundle.putInt("question_sub_index", questionFrom);
        }
    }

    @Override
    public void update(QuestionInfo questionInfo, QuestionEleanMarkInfo eleanMarkInfo, int questionFrom) {
        LogUtil.e(TAG, "update subIndex=" + questionFrom);
        // The presenter keeps the new data and index before updateUI draws them.
        mPresenter.updateData(questionInfo, eleanMarkInfo, questionFrom);
        mPresenter.updateUI();
    }

    @Override
    public float getScore() {
        // Returns 0f when there is no mark data, so a view that is not yet created or has no score
        // views reads as a score of zero, not as an error.
        MarkRemarkItem markRemarkItem = getMarkRemarkData();
        return markRemarkItem != null ? markRemarkItem.getScore() : 0f;
    }

    @Override
    public MarkRemarkItem getMarkRemarkData() {
        if (mSslScore != null) {
            // Only the first ScoreStandardView is read; any further views in the list do not
            // affect the result.
            List<ScoreStandardView> scoreStandardViews = mSslScore.getScoreStandardViewList();
            if (!EmptyUtil.isEmpty(scoreStandardViews)) {
                ScoreStandardView scoreStandardView = scoreStandardViews.get(0);
                return scoreStandardView.getMarkRemarkItem();
            }
        }
        return null;
    }
}
