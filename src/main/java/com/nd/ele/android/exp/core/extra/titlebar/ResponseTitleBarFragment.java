/*
 * Concrete title bar used while answering: a back button, a centre label with the question
 * position, and a right-hand label that the base class drives as the countdown. The configuration
 * arrives through newInstance as a serialized argument and is read back via @Restore.
 * getStartAnswerInfo returns null, so no countdown runs until a START_TITLE_BAR_TIMER event
 * supplies the info. Position updates are ignored until ON_SHOW_RESPONSE_TITLE_BAR marks the bar
 * shown and loads the ProblemContext.
 */
package com.nd.ele.android.exp.core.extra.titlebar;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.data.model.StartAnswerInfo;
import com.nd.ele.android.exp.core.player.paper.PaperPlayerHelper;
import com.nd.ele.android.exp.core.provider.ExpExtraEventProvider;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.hy.android.problem.util.ui.FastClickUtil;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;

/**
 * 答题时 Titlebar Fragment
 *
 */
public class ResponseTitleBarFragment extends BaseResponseTitleBarFragment {


    private static final String TAG = "ResponseTitleBarFragment";

    private final static String RESPONSE_TITLE_BAR_CONFIG = "response_title_bar_config";

    private Button mBtnTitleLeft;
    private TextView mTvTitleCenter;
    private TextView mTvTitleRight;

    /**
     * Guards position updates because mProblemContext is null before the show event.
     */
    private boolean mIsShowTitleBar;

    private ProblemContext mProblemContext;
    private int mCurrentPosition;

    @Restore(RESPONSE_TITLE_BAR_CONFIG)
    private ResponseTitleBarConfig mTitleBarConfig;

    /**
     * The config is stored as a Serializable argument, so it must be serializable for the restore
     * to work.
     */
    public static ResponseTitleBarFragment newInstance(ResponseTitleBarConfig titleBarConfig) {

        return (ResponseTitleBarFragment) FragmentBuilder.create(new ResponseTitleBarFragment())
                .putSerializable(RESPONSE_TITLE_BAR_CONFIG, titleBarConfig)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_core_fragment_response_title;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
    }

    /**
     * With null here, the base start on resume only logs; the timer waits for the
     * START_TITLE_BAR_TIMER event.
     */
    @Override
    protected StartAnswerInfo getStartAnswerInfo() {
        return null; // responseTitleBar从事件中获取startAnswerInfo
    }

    /**
     * The header views must be found before super.initView, because the base assigns mTvTimer from
     * getTimerView(), which returns mTvTitleRight; reversing the order would leave the timer view
     * null.
     */
    @Override
    protected void initView() {
        mBtnTitleLeft = (Button) findView(R.id.btn_header_left);
        mTvTitleCenter = (TextView) findView(R.id.tv_header_center);
        mTvTitleRight = (TextView) findView(R.id.tv_header_right);

        super.initView();

        mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated quick taps are swallowed so only one back-press event is posted.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                ExpExtraEventProvider.postBackPress();
            }
        });

        // A non-empty back text replaces the button's icon: all compound drawables are cleared and
        // the text is shown instead.
        if (!TextUtils.isEmpty(mTitleBarConfig.getBackBtnText())) {
            mBtnTitleLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mBtnTitleLeft.setText(mTitleBarConfig.getBackBtnText());
        }
    }

    @Override
    protected TextView getTimerView() {
        return mTvTitleRight;
    }

    /**
     * The title bar is marked shown and the shared context loaded before the first response
     * position is applied, so onCurrentPositionChange passes its guard.
     */
    @ReceiveEvents(name = {"ele.exp.core.ON_SHOW_RESPONSE_TITLE_BAR"})
    private void showTitleBar(StartAnswerInfo startAnswerInfo) {
        mIsShowTitleBar = true;
        mProblemContext = ExpCacheManager.getInstance().getProblemContext();
        onCurrentPositionChange(startAnswerInfo.getFirstResponsePosition());
    }

    @ReceiveEvents(name = "ele.exp.core.ON_CURRENT_POSITION_CHANGE")
    private void onCurrentPositionChange(int position) {
        if (mIsShowTitleBar) {
            mCurrentPosition = position;
            //paperplayer课可能出现答题卡页面
            if (PaperPlayerHelper.isAnswerCardPager(mProblemContext, position)) {
                mTvTitleCenter.setText(R.string.ele_exp_core_answer_card);
            } else {
                updateTitleQuizPosition(position);
            }
        }
    }

    /**
     * Same sizing as the review title bar: position 11 of 20 gives curIndex 12, whose 2 digits
     * stay at full size while the rest is shrunk to 14dp. The accessibility text uses a
     * question-index string without the answer-card wording.
     */
    protected void updateTitleQuizPosition(int position) {
        int curIndex = position + 1;
        int totalCount = mProblemContext.getCurrentQuizCount();
        SpannableString content = new SpannableString(getString(R.string.ele_exp_core_quiz_current_position, curIndex, totalCount));
        content.setSpan(new AbsoluteSizeSpan(14, true), String.valueOf(curIndex).length(), content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTitleCenter.setText(content);
        mTvTitleCenter.setContentDescription(getString(R.string.ele_exp_core_title_question_index,
                String.valueOf(curIndex), String.valueOf(totalCount)));
    }
}
