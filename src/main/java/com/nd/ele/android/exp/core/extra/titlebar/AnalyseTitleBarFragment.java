/*
 * Drives the title bar shown while reviewing answers: a "current/total" counter that opens the
 * answer card, a back button, and an optional toggle between all questions and error-only
 * questions. It is fed by bus events. ON_SHOW_ANALYSE_TITLE_BAR loads the shared ProblemContext
 * from ExpCacheManager, decides whether the toggle appears, re-enables it and sets the counter.
 * ON_CURRENT_POSITION_CHANGE then keeps the counter and the stored position current. Switching
 * mode writes the problem type into the shared ProblemContext, resets the counter to the first
 * question and posts a paper-player reset. The toggle stays disabled until the next show event.
 */
package com.nd.ele.android.exp.core.extra.titlebar;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.core.base.BaseCoreFragment;
import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.extra.card.AnswerCardDialogFragment;
import com.nd.ele.android.exp.core.provider.ExpExtraEventProvider;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.hy.android.problem.util.ui.FastClickUtil;

/**
 * 解析标题栏 Fragment
 *
 */
public class AnalyseTitleBarFragment extends BaseCoreFragment {

    public static final String TAG = "AnalyseTitleBarFragment";

    private TextView mTvAnswerCard;
    private RadioGroup mRgAnalyse;
    private RadioButton mRbAllAnalyse;
    private RadioButton mRbErrorAnalyse;

    private Button mBtnBack;

    /**
     * Zero-based position of the question on screen; passed to the answer card so it can mark the
     * current item.
     */
    private int mCurrentPosition;

    /**
     * Null until the show event arrives; every method reading it depends on that event having come
     * first.
     */
    private ProblemContext mProblemContext;

    /**
     * Mode currently applied, starting as all-questions; compared against the checked radio so
     * re-checking the active mode does nothing.
     */
    private boolean mIsAllAnalyse = true;

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_core_fragment_analyse_title;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mBtnBack = (Button) findView(R.id.btn_back);
        mTvAnswerCard = (TextView) findView(R.id.tv_card);
        mRgAnalyse = (RadioGroup) findView(R.id.rg_analyse_change);
        mRbAllAnalyse = (RadioButton) findView(R.id.rb_all_analyse);
        mRbErrorAnalyse = (RadioButton) findView(R.id.rb_error_analyse);

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpExtraEventProvider.postBackPress();
            }
        });
    }

    /**
     * Rapid repeat taps are dropped by FastClickUtil, and a switch happens only when the checked
     * radio differs from mIsAllAnalyse, e.g. checking error-only while already in error-only is
     * ignored.
     */
    private void changeAnalyseType(int checkedId) {
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        if (checkedId == R.id.rb_all_analyse) {
            if (!mIsAllAnalyse) {
                changeAnalyseType(true);
            }
        } else if (checkedId == R.id.rb_error_analyse) {
            if (mIsAllAnalyse) {
                changeAnalyseType(false);
            }
        }
    }

    /**
     * Both radios are disabled first so no second switch can start before the player is reset;
     * showTitleBar re-enables them. Problem type becomes 17 for all questions and 16 for
     * error-only, and the counter is reset to position 0 before the reset event is posted.
     */
    private void changeAnalyseType(boolean isAllAnalyse) {
        setChangeAnalyseEnabled(false);
        mIsAllAnalyse = isAllAnalyse;

        mProblemContext.setProblemType(isAllAnalyse ? 17 : 16);
        updateTitleBarQuizPosition(0);
        ExpExtraEventProvider.postResetPaperPlayer();
    }

    private void setChangeAnalyseEnabled(boolean isEnabled) {
        mRbAllAnalyse.setEnabled(isEnabled);
        mRbErrorAnalyse.setEnabled(isEnabled);
    }

    /**
     * The toggle is offered only when there is at least one error quiz index and the problem type
     * is neither 19 nor 20; a null or empty index list hides it.
     */
    private boolean isShowAnalyseSwitch() {
        return mProblemContext.getErrorQuizIndexes() != null
                && !mProblemContext.getErrorQuizIndexes().isEmpty()
                && mProblemContext.getProblemType() != 19
                && mProblemContext.getProblemType() != 20;
    }

    /**
     * The text is formatted from a one-based index, so position 2 of 10 gives curIndex 3. The 14dp
     * span starts after as many characters as curIndex has digits (1 for 3, 2 for 12), so the
     * leading index keeps the view's own size and the rest is shrunk.
     */
    private void updateTitleBarQuizPosition(int position) {
        int curIndex = position + 1;
        int totalCount = mProblemContext.getCurrentQuizCount();
        SpannableString content = new SpannableString(getString(R.string.ele_exp_core_quiz_current_position, curIndex, totalCount));
        content.setSpan(new AbsoluteSizeSpan(14, true), String.valueOf(curIndex).length(), content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAnswerCard.setText(content);
        mTvAnswerCard.setContentDescription(getString(R.string.ele_exp_core_title_question_index_answer_card,
                String.valueOf(curIndex), String.valueOf(totalCount)));
    }

    /**
     * The context is re-read on every show event, and the checked-change listener is attached only
     * when the toggle is visible. The radios are re-enabled here after a mode switch disabled
     * them, and the incoming position is then applied through the same path as a position change.
     */
    @ReceiveEvents(name = "ele.exp.core.ON_SHOW_ANALYSE_TITLE_BAR")
    private void showTitleBar(int locationPosition) {

        mProblemContext = ExpCacheManager.getInstance().getProblemContext();

        mTvAnswerCard.setVisibility(View.VISIBLE);

        if (isShowAnalyseSwitch()) {
            mRgAnalyse.setVisibility(View.VISIBLE);
            mRgAnalyse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    changeAnalyseType(checkedId);
                }
            });
        } else {
            mRgAnalyse.setVisibility(View.GONE);
        }

        // 点击答题卡出现答题卡弹框
        mTvAnswerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerCardDialogFragment.showDialog(getChildFragmentManager(), mProblemContext, mCurrentPosition, true);
            }
        });

        setChangeAnalyseEnabled(true);

        onCurrentPositionChange(locationPosition);
    }

    /**
     * Stores the position for the answer card dialog and redraws the counter; it reads
     * mProblemContext, so it relies on the show event having arrived.
     */
    @ReceiveEvents(name = "ele.exp.core.ON_CURRENT_POSITION_CHANGE")
    private void onCurrentPositionChange(int position) {
        mCurrentPosition = position;
        updateTitleBarQuizPosition(position);
    }
}
