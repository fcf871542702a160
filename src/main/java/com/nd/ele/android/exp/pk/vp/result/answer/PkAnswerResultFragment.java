/*
 * Shows the result page after a PK answering session. The fragment binds its views, then creates a
 * presenter from the restored config, and the presenter reports back through the contract methods
 * (refreshView, loading, error, toast, share). refreshView chooses between two panels by the
 * config's first-answer flag: a single score and time block with reward points for a first
 * attempt, or a side-by-side view of the best earlier attempt and the current attempt otherwise.
 * The presenter is started in afterCreate and unsubscribed in onStop. Inside this class, only the
 * retry action of the error view starts it again.
 */
package com.nd.ele.android.exp.pk.vp.result.answer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.utils.AccessibilityUtils;
import com.nd.ele.android.exp.common.widget.ExpComSimpleHeader;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.common.utils.NumberUtil;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.data.model.pk.PkAnswer;
import com.nd.ele.android.exp.data.model.pk.PkAnswerResult;
import com.nd.ele.android.exp.pk.common.utlis.DateUtils;
import com.nd.ele.android.exp.pk.common.utlis.PkUserUtils;
import com.nd.ele.android.exp.pk.vp.base.PkBaseFragment;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.problem.util.ui.FastClickUtil;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;

/**
 * Pk开始答题 结果页, Fragment
 */
public class PkAnswerResultFragment extends PkBaseFragment implements PkAnswerResultContract.View {

    private static final String ANSWER_RESULT_CONFIG = "answer_result_config";
    @Restore(ANSWER_RESULT_CONFIG)
    private PkAnswerResultConfig mPkAnswerResultConfig;

    private ExpComSimpleHeader mShHeader;
    private LoadingAndTipView mViewLoadingAndTip;
    // 成绩部分
    private ImageView mIvPkResult; // 比赛 输赢结果
    private LinearLayout mLlFirstResult; // 第一次挑战成绩
    private LinearLayout mLlBrushResult; // 刷分成绩
    private TextView mTvPkReward; // 奖励积分

    // 第一次挑战成绩
    private TextView mTvFirstScore;     // 挑战成绩
    private TextView mTvFirstCostTime;  // 挑战 耗时

    // 刷分成绩
    private ImageView mIvBestScoreMyAvatar;     // 最佳成绩 myAvatar
    private ImageView mIvBestScoreWin;          // 最佳成绩  胜利标志
    private TextView mTvBestScore;              // 最佳成绩
    private TextView mTvBestCostTime;           // 最佳耗时
    private ImageView mIvCurrentScoreMyAvatar;  // 当前成绩 myAvatar
    private ImageView mIvCurrentScoreWin;       // 当前成绩 胜利标志
    private TextView mTvCurrentScore;           // 当前成绩
    private TextView mTvCurrentCostTime;        // 当前耗时
    private TextView mTvChangeOpponent;         // '换一个对手'

    /**
     * Created in initPresenter; the click listeners call it without a null check, so they rely on
     * afterCreate having run initPresenter first.
     */
    private PkAnswerResultPresenter mPresenter;

    /**
     * 初始化Fragment
     *
     * @param pkAnswerResultConfig 显示配置相关
     * @return Fragment
     */
    public static PkAnswerResultFragment newInstance(PkAnswerResultConfig pkAnswerResultConfig) {
        // The config is stored as a serializable argument under ANSWER_RESULT_CONFIG, which is the
        // key that fills mPkAnswerResultConfig.
        return (PkAnswerResultFragment) FragmentBuilder.create(new PkAnswerResultFragment())
                .putSerializable(ANSWER_RESULT_CONFIG, pkAnswerResultConfig)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_pk_fragment_answer_result;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Order matters: initView assigns mShHeader and mTvChangeOpponent, which initClickEvent
        // uses, and the presenter started in initPresenter may call back into views that must
        // already be bound.
        initView();
        initClickEvent();
        initPresenter();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            // Cancels pending requests so their callbacks no longer reach this stopped view.
            mPresenter.unSubscribe();
        }
    }


    /**
     * 初始化P层
     */
    private void initPresenter() {
        mPresenter = new PkAnswerResultPresenter(getDataLayer(), this, SchedulerProvider.getInstance(), mPkAnswerResultConfig);
        mPresenter.start();
    }

    /**
     * 初始化点击事件
     */
    private void initClickEvent() {
        mShHeader.bindBackAction(getActivity());
        mTvChangeOpponent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filters rapid repeat taps on the same view id, so one burst of taps runs
                // goChallenge only once.
                if (!FastClickUtil.isFastDoubleClick(v.getId())) {
                    mPresenter.goChallenge();
                    // Closes the host activity after the presenter has been asked to start a new
                    // challenge, so this result page does not stay behind it.
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        mShHeader = (ExpComSimpleHeader) findView(R.id.sh_header);
        mViewLoadingAndTip = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
        mIvPkResult = (ImageView) findView(R.id.iv_result);
        mLlFirstResult = (LinearLayout) findView(R.id.ll_first_result);
        mLlBrushResult = (LinearLayout) findView(R.id.ll_brush_result);
        mTvPkReward = (TextView) findView(R.id.tv_pk_reward);

        // 第一次挑战成绩
        mTvFirstScore = (TextView) findView(R.id.tv_first_score);
        mTvFirstCostTime = (TextView) findView(R.id.tv_first_cost_time);

        // 刷分成绩
        mIvBestScoreMyAvatar = (ImageView) findView(R.id.iv_best_score_my_avatar);
        mIvBestScoreWin = (ImageView) findView(R.id.iv_best_score_win);
        mTvBestScore = (TextView) findView(R.id.tv_best_score);
        mTvBestCostTime = (TextView) findView(R.id.tv_best_cost_time);
        mIvCurrentScoreMyAvatar = (ImageView) findView(R.id.iv_current_score_my_avatar);
        mIvCurrentScoreWin = (ImageView) findView(R.id.iv_current_score_win);
        mTvCurrentScore = (TextView) findView(R.id.tv_current_score);
        mTvCurrentCostTime = (TextView) findView(R.id.tv_current_cost_time);
        mTvChangeOpponent = (TextView) findView(R.id.tv_change_opponent);

        mShHeader.setCenterText(mPkAnswerResultConfig.getName());
        // Excludes the current-score title view from accessibility services.
        AccessibilityUtils.setNoAccessibility((View) findView(R.id.tv_current_score_title));
    }


    @Override
    public void refreshView(PkAnswerResult pkAnswerResult) {
        // The config flag alone decides which panel is shown; the status in pkAnswerResult is not
        // consulted on the first-answer path.
        if (mPkAnswerResultConfig.isFirstAnswer()) {
            updateFirstScore(pkAnswerResult);
        } else {
            updateBrushScore(pkAnswerResult);
        }
    }

    /**
     * 刷新 第一次挑战成绩
     */
    private void updateFirstScore(PkAnswerResult pkAnswerResult) {
        mLlFirstResult.setVisibility(View.VISIBLE);
        mLlBrushResult.setVisibility(View.GONE);

        // A first attempt is always shown as a win: level 2 and the win description match the win
        // case of refreshPkResult.
        mIvPkResult.setImageLevel(2);
        mIvPkResult.setContentDescription(getString(R.string.ele_exp_pk_win_tip));
        // Reward points are written only on this path; updateBrushScore leaves mTvPkReward
        // untouched.
        mTvPkReward.setText(String.valueOf(pkAnswerResult.getPkPoint()));

        PkAnswer pkAnswer = pkAnswerResult.getPkAnswer();
        if (pkAnswer != null) {
            UserExamSession userExamSession = pkAnswer.getUserExamSession();
            if (userExamSession != null) {
                // The score is formatted to two decimal places. If pkAnswer or its session is
                // null, the score and time views keep whatever text the layout gave them.
                mTvFirstScore.setText(NumberUtil.decimalFormatScore(userExamSession.getScore(), 2));
                mTvFirstCostTime.setText(DateUtils.formatCostTime(userExamSession.getFixCostTime()));
            }
        }
    }

    /**
     * 刷新 刷分成绩
     */
    private void updateBrushScore(PkAnswerResult pkAnswerResult) {
        mLlBrushResult.setVisibility(View.VISIBLE);
        mLlFirstResult.setVisibility(View.GONE);

        // The status sets the header image and decides which of the two panels gets the win mark.
        refreshPkResult(pkAnswerResult.getStatus());

        PkAnswer bestPkAnswer = pkAnswerResult.getBestHistoryPkAnswer();
        // 最佳成绩
        if (bestPkAnswer != null) {
            // Avatar for the best earlier attempt, loaded as a centre-cropped bitmap, with the
            // empty-avatar drawable shown as a placeholder until the load finishes.
            Glide.with(getContext())
                    .load(PkUserUtils.getIcon(bestPkAnswer))
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.ele_exp_core_avatar_empty)
                    .into(mIvBestScoreMyAvatar);

            UserExamSession userExamSession = bestPkAnswer.getUserExamSession();
            if (userExamSession != null) {
                mTvBestScore.setText(NumberUtil.decimalFormatScore(userExamSession.getScore(), 2));
                mTvBestCostTime.setText(DateUtils.formatCostTime(userExamSession.getFixCostTime()));
            }
        }

        // The current attempt gets the same avatar, score and time treatment as the best attempt
        // above, with the same null guards.
        PkAnswer currentPkAnswer = pkAnswerResult.getPkAnswer();
        // 当前成绩
        if (currentPkAnswer != null) {
            Glide.with(getContext())
                    .load(PkUserUtils.getIcon(currentPkAnswer))
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.ele_exp_core_avatar_empty)
                    .into(mIvCurrentScoreMyAvatar);

            UserExamSession userExamSession = currentPkAnswer.getUserExamSession();
            if (userExamSession != null) {
                mTvCurrentScore.setText(NumberUtil.decimalFormatScore(userExamSession.getScore(), 2));
                mTvCurrentCostTime.setText(DateUtils.formatCostTime(userExamSession.getFixCostTime()));
            }
        }
    }

    /**
     * 刷分成绩 比赛 输赢结果 UI
     */
    private void refreshPkResult(int status) {
        // The raw status is set as the image level before the switch, so every code, unknown ones
        // included, reaches the drawable unchanged; only the win marks and the spoken description
        // depend on the switch.
        mIvPkResult.setImageLevel(status);
        switch (status) {
            case 2: // 胜
                mIvCurrentScoreWin.setVisibility(View.VISIBLE);
                mIvBestScoreWin.setVisibility(View.GONE);
                mIvPkResult.setContentDescription(getString(R.string.ele_exp_pk_win_tip));
                break;
            // On a loss, the win mark moves to the best earlier score, meaning the earlier attempt
            // beat the current one.
            case 3: // 负
                mIvCurrentScoreWin.setVisibility(View.GONE);
                mIvBestScoreWin.setVisibility(View.VISIBLE);
                mIvPkResult.setContentDescription(getString(R.string.ele_exp_pk_lose_tip));
                break;
            case 4: // 平
                mIvCurrentScoreWin.setVisibility(View.GONE);
                mIvBestScoreWin.setVisibility(View.GONE);
                mIvPkResult.setContentDescription(getString(R.string.ele_exp_pk_draw_tip));
                break;
            // Any code other than 2, 3 or 4 hides both marks and is described as still waiting for
            // a result.
            default:
                mIvCurrentScoreWin.setVisibility(View.GONE);
                mIvBestScoreWin.setVisibility(View.GONE);
                mIvPkResult.setContentDescription(getString(R.string.ele_exp_pk_wait_tip));
                break;
        }

    }

    @Override
    public void showShareBtn() {
        // Binds the share icon to the header's right side; a tap goes to the presenter's
        // clickShareBtn with the current context.
        mShHeader.bindRightView(R.drawable.ele_exp_com_selector_header_share, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clickShareBtn(getContext());
            }
        });
        // The icon carries no text, so a content description is set for screen readers.
        mShHeader.getRightView().setContentDescription(getString(R.string.ele_exp_com_share));
    }

    @Override
    public void setLoadingIndicator(boolean showLoading) {
        if (showLoading) {
            mViewLoadingAndTip.showLoadingView();
        } else {
            mViewLoadingAndTip.dismissLoadingView();
        }

    }

    /**
     * 加载错误回调 提示界面
     */
    @Override
    public void showErrorIndicator(String msg) {
        // Retry calls start on the same presenter instance, so its load runs again without
        // creating a new presenter.
        mViewLoadingAndTip.showFail(msg, new LoadingAndTipView.ClickRetryListener() {
            @Override
            public void onRetry() {
                if (mPresenter != null) {
                    mPresenter.start();
                }
            }
        });
    }

    @Override
    public void showToast(String msg) {
        showMessage(msg);
    }

    @Override
    public boolean isAddedFragment() {
        // Reports isAdded so callers can check whether the fragment is still attached before
        // touching it.
        return isAdded();
    }
}
