/*
 * Draws the PK header: the challenger's avatar and score, an optional defender block, a timer that
 * doubles as a manual-submit button, and two progress bars. A PkTitleBarConfig passed through
 * newInstance decides the layout. ANSWER mode shows a solo bar with the timer moved to the right.
 * WAIT mode shows the defender with a waiting label. Any other type shows both progress bars.
 * afterCreate builds a presenter from this view and the config, starts it, and onStop unsubscribes
 * it. The presenter pushes scores and progress back through the View methods. Question-mark events
 * feed it new results for every question except the last.
 */
package com.nd.ele.android.exp.pk.vp.container.title;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.utils.ExpLog;
import com.nd.ele.android.exp.core.common.utils.NumberUtil;
import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.data.model.PkProgressType;
import com.nd.ele.android.exp.core.data.model.QuestionMarkInfo;
import com.nd.ele.android.exp.core.data.model.StartAnswerInfo;
import com.nd.ele.android.exp.core.data.model.UserInfo;
import com.nd.ele.android.exp.core.extra.titlebar.BaseResponseTitleBarFragment;
import com.nd.ele.android.exp.core.provider.ExpExtraEventProvider;
import com.nd.ele.android.exp.pk.vp.widget.RollProgressBar;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.commons.util.device.ResourceUtils;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;
import com.nd.sdp.android.uc.client.util.UCManagerUtil;

/**
 * Function: PK头部Fragment
 */

public class PkTitleBarFragment extends BaseResponseTitleBarFragment implements PkTitleBarContract.View {

    public static final String TAG = "PkTitleBarFragment";
    private static final String PK_CONTAINER_CONFIG = "pk_container_config";
    private PkTitleBarContract.Presenter mPresenter;
    private ImageView mIvChallengeAvatar;
    private TextView mTvChallengeScore;

    private RelativeLayout mRlDefender;
    private ImageView mIvDefenderAvatar;
    private TextView mTvDefenderName;
    private TextView mTvDefenderScore;
    private RollProgressBar mSbChallenge;
    private RollProgressBar mSbDefender;
    private View mSeekBarDivider;

    /**
     * Dereferenced without null checks in getStartAnswerInfo, initView and isPkChallenge, so the
     * fragment has to be created through newInstance with a non-null config.
     */
    @Restore(PK_CONTAINER_CONFIG)
    private PkTitleBarConfig mPkTitleBarConfig;

    public PkTitleBarFragment() {
    }

    /**
     * Stores the config as a Serializable argument, so it has to be serializable to survive in the
     * fragment's arguments.
     */
    public static PkTitleBarFragment newInstance(PkTitleBarConfig pkTitleBarConfig) {
        return FragmentBuilder.create(new PkTitleBarFragment())
                .putSerializable(PK_CONTAINER_CONFIG, pkTitleBarConfig)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_pk_fragment_titlebar;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        // 实例化逻辑层
        mPresenter = new PkTitleBarPresenter(this, mPkTitleBarConfig);

        // 启动逻辑层
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The check covers a stop that happens before afterCreate has assigned the presenter.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @Override
    protected StartAnswerInfo getStartAnswerInfo() {
        // Hands the inherited title bar logic the start info carried inside the config rather than
        // keeping a separate copy.
        return mPkTitleBarConfig.getStartAnswerInfo();
    }

    @Override
    protected void initView() {
        super.initView();

        mIvChallengeAvatar = (ImageView) findView(R.id.iv_my_avatar);
        mTvChallengeScore = (TextView) findView(R.id.tv_my_score_title);
        mRlDefender = (RelativeLayout) findView(R.id.rl_defender);
        mIvDefenderAvatar = (ImageView) findView(R.id.iv_defender_avatar);
        mTvDefenderName = (TextView) findView(R.id.tv_defender_name);
        mTvDefenderScore = (TextView) findView(R.id.tv_defender_score);
        mSbChallenge = (RollProgressBar) findView(R.id.sb_challenger);
        mSbDefender = (RollProgressBar) findView(R.id.sb_defender);
        mSeekBarDivider = findView(R.id.view_divider);

        // 初始化挑战者分数
        setChallengeScore(0f);
        // The defender text is also set to zero here. In WAIT mode it is overwritten with the
        // waiting label further down.
        setDefenderScore(0f);

        // 设置头像
        setAvatar(mIvChallengeAvatar, UCManagerUtil.getUserAvatar());

        // 初始化手动提交按钮
        mTvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the timer posts a manual-submit event instead of acting locally, so
                // whoever listens for that event performs the submission.
                ExpExtraEventProvider.postManualSubmit();
            }
        });

        // In ANSWER mode the defender block is never made visible. The timer is pinned to the
        // right edge, vertically centred, with a 6 dp margin converted to pixels for the current
        // screen density.
        if (mPkTitleBarConfig.getPkProgressType() == PkProgressType.ANSWER) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.rightMargin = ResourceUtils.dpToPx(getContext(), 6);
            mTvTimer.setLayoutParams(params);
        } else {
            mRlDefender.setVisibility(View.VISIBLE);

            // Stays null when the config has no defender info, and setAvatar is still called with
            // it.
            String avatarUrl = null;
            UserInfo userInfo = mPkTitleBarConfig.getDefenderUserInfo();
            if (userInfo != null) {
                avatarUrl = userInfo.getIcon();
                mTvDefenderName.setText(userInfo.getName());
                // The accessibility label combines the defender's name with the current-score
                // string.
                mTvDefenderName.setContentDescription(userInfo.getName() + getString(R.string.ele_exp_pk_current_score));
            }
            setAvatar(mIvDefenderAvatar, avatarUrl);
            if (mPkTitleBarConfig.getPkProgressType() == PkProgressType.WAIT) { // 等待挑战者答题
                // While waiting for the other side, the score slot shows a 10 sp waiting message
                // instead of a number.
                mTvDefenderScore.setText(R.string.ele_exp_pk_wait_response);
                mTvDefenderScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else { // 进入PK答题模式
                // Reached for CHALLENGE and any other type except ANSWER and WAIT. It shows the
                // divider and the defender bar and swaps the challenger bar's thumb for an
                // animated drawable.
                mSeekBarDivider.setVisibility(View.VISIBLE);
                mSbDefender.setVisibility(View.VISIBLE);
                mSbChallenge.setThumb(getResources().getDrawable(R.drawable.ele_exp_pk_challenge_seekbar_thumb_anim));
            }
        }
    }

    @Override
    protected TextView getTimerView() {
        return (TextView) findView(R.id.btn_timer);
    }

    @Override
    public void setChallengeScore(float newScore) {
        setScore(mTvChallengeScore, newScore);
    }

    @Override
    public void setDefenderScore(float newScore) {
        setScore(mTvDefenderScore, newScore);
    }

    private void setScore(TextView tvScore, float newScore) {
        // The score is formatted to two decimals by NumberUtil and then placed into the score-unit
        // string resource.
        tvScore.setText(getString(R.string.ele_exp_core_score_unit,
                NumberUtil.decimalFormatScore(newScore, 2)));
    }

    @Override
    public void setChallengeProgress(int newProgress) {
        // Both progress bars animate with the same 500 argument to setProgressAnim, so they move
        // in step.
        mSbChallenge.setProgressAnim(newProgress, 500);
    }

    @Override
    public void setDefenderProgress(int newDefenderProgress) {
        mSbDefender.setProgressAnim(newDefenderProgress, 500);
    }

    /**
     * Loads the URL as a bitmap, centre-cropped, with the empty-avatar placeholder shown
     * meanwhile. setResource is overridden so the result is wrapped in a circular
     * RoundedBitmapDrawable instead of being set as a square bitmap. ivAvatar is final so the
     * anonymous target can use it.
     */
    private void setAvatar(final ImageView ivAvatar, String avatarUrl) {
        Glide.with(getContext())
                .load(avatarUrl)
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.ele_exp_core_avatar_empty)
                .into(new BitmapImageViewTarget(ivAvatar) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        ivAvatar.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 判断是否为PK挑战模式
     *
     * @return true, PK挑战
     */
    private boolean isPkChallenge() {
        return mPkTitleBarConfig.getPkProgressType() == PkProgressType.CHALLENGE;
    }

    /**
     * 接收回答结果
     *
     * @param challengeQuestionMarkInfo 答题结果
     */
    @ReceiveEvents(name = "ele.exp.core.ON_QUESTION_MARK")
    private void updateScoreAndPassRate(QuestionMarkInfo challengeQuestionMarkInfo) {
        // A null payload is logged and ignored, leaving both scores unchanged.
        if (challengeQuestionMarkInfo == null) {
            ExpLog.e("PkTitleBarFragment#updateScoreAndPassRate()", "questionMarkInfo is null");
            return;
        }
        int position = challengeQuestionMarkInfo.getPosition();
        //如果是最后一道题，这里不做处理
        if (position >= ExpCacheManager.getInstance().getProblemContext().getCurrentQuizCount() -1) {
            return;
        }
        // Not called directly in this class; it is annotated to receive the named event. The
        // challenger is updated in every mode. The defender is updated from the same position only
        // in CHALLENGE mode.
        mPresenter.updateChallengeScoreAndPassRate(challengeQuestionMarkInfo);

        if (isPkChallenge()) {
            mPresenter.updateDefenderScoreAndPassRate(challengeQuestionMarkInfo.getPosition());
        }
    }
}
