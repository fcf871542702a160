/*
 * Shows the outcome of a PK challenge between the signed-in user and an opponent, with each user's
 * avatar, name, score, time taken, winner badge and PK points. The record id and latest answer
 * time come from the fragment arguments and are handed to a PkChallengeResultPresenter, which gets
 * this fragment as its view. Through the contract callbacks that presenter drives the loading and
 * error states, fills the screen from a PkRecord and adds a share button. refreshView decides
 * which side is "me" and routes every value into the "my" or "challenger" slots, flipping status 2
 * and 3 so they are always read from my side.
 */
package com.nd.ele.android.exp.pk.vp.result.challenge;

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
import com.nd.ele.android.exp.data.model.UcUserDisplay;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.data.model.pk.PkRecord;
import com.nd.ele.android.exp.data.util.UcManagerUtil;
import com.nd.ele.android.exp.pk.common.utlis.DateUtils;
import com.nd.ele.android.exp.pk.common.utlis.PkUserUtils;
import com.nd.ele.android.exp.pk.vp.base.PkBaseFragment;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.problem.util.ui.FastClickUtil;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;

public class PkChallengeResultFragment extends PkBaseFragment implements PkChallengeResultContract.View, View.OnClickListener {

    private static final String PK_RECORD_ID = "pk_record_id";
    private static final String USER_LATEST_ANSWER_TIME = "user_last_answer_time";
    private ExpComSimpleHeader mShHeader;
    private ImageView mIvPkResult;
    private ImageView mIvMyAvatar;
    private ImageView mIvMyWin;
    private TextView mTvMyName;
    private ImageView mIvChallengerAvatar;
    private ImageView mIvChallengerWin;
    private TextView mTvMyScore;
    private LinearLayout mLlMyPkScore;
    private TextView mTvMyPkScore;
    private TextView mTvMyCostTime;
    private TextView mTvChallengerScoreTitle;
    private TextView mTvChallengerScore;
    private TextView mTvChallengerCostTime;
    private LoadingAndTipView mViewLoadingAndTip;
    private TextView mTvChangeOpponent;
    private TextView mTvResponse;
    private TextView mTvChallengerName;
    /**
     * Filled from the arguments under PK_RECORD_ID by the Restore mechanism; it is only read when
     * the presenter is built.
     */
    @Restore(PK_RECORD_ID)
    private String mPkRecordId;
    @Restore(USER_LATEST_ANSWER_TIME)
    private String mUserLatestAnswerTime;
    private PkChallengeResultPresenter mPresenter;

    public PkChallengeResultFragment() {
    }

    /**
     * Builds the fragment with both values stored as string arguments, which later land in
     * mPkRecordId and mUserLatestAnswerTime.
     */
    public static PkChallengeResultFragment newInstance(String pkRecordId, String userLatestAnswerTime) {
        return FragmentBuilder.create(new PkChallengeResultFragment())
                .putString(PK_RECORD_ID, pkRecordId)
                .putString(USER_LATEST_ANSWER_TIME, userLatestAnswerTime)
                .build();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_pk_fragment_challenge_result;
    }

    /**
     * The order matters: initView must run first because initClickEvent binds listeners on the
     * found views, and the presenter's start may already call view methods that touch them.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        initView();
        initClickEvent();
        initPresenter();
    }

    @Override
    public void onStop() {
        // Releases the presenter's subscriptions when the fragment stops; the null check covers a
        // stop before afterCreate has created the presenter.
        super.onStop();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    private void initPresenter() {
        mPresenter = new PkChallengeResultPresenter(getDataLayer(),
                this,
                SchedulerProvider.getInstance(),
                mPkRecordId,
                mUserLatestAnswerTime);
        mPresenter.start();
    }

    private void initClickEvent() {
        mShHeader.bindBackAction(getActivity());
        mTvChangeOpponent.setOnClickListener(this);
        mTvResponse.setOnClickListener(this);
    }

    private void initView() {
        mShHeader = findView(R.id.sh_header);
        mIvPkResult = findView(R.id.iv_result);
        mIvMyAvatar = findView(R.id.iv_result_my_avatar);
        mIvMyWin = findView(R.id.iv_result_my_win);
        mTvMyName = findView(R.id.tv_my_name);
        mIvChallengerAvatar = findView(R.id.iv_result_challenger_avatar);
        mIvChallengerWin = findView(R.id.iv_result_challenger_win);
        mTvMyScore = findView(R.id.tv_my_score);
        mLlMyPkScore = findView(R.id.ll_my_pk_score);
        mTvMyPkScore = findView(R.id.tv_my_pk_score);
        mTvMyCostTime = findView(R.id.tv_my_cost_time);
        mTvChallengerScoreTitle = findView(R.id.tv_challenger_score_title);
        mTvChallengerScore = findView(R.id.tv_challenger_score);
        mTvChallengerCostTime = findView(R.id.tv_challenger_cost_time);
        mViewLoadingAndTip = findView(R.id.view_loading_and_tip);
        mTvChangeOpponent = findView(R.id.tv_change_opponent);
        mTvResponse = findView(R.id.tv_response);
        mTvChallengerName = findView(R.id.tv_challenger_name);
        // The opponent's name is hidden from accessibility services; refreshView instead folds
        // that name into the content description of the challenger score title.
        AccessibilityUtils.setNoAccessibility(mTvChallengerName);
    }

    @Override
    public void onClick(View v) {
        // Taps repeated quickly on the same view id are dropped, so a double tap cannot start two
        // challenges.
        if (FastClickUtil.isFastDoubleClick(v.getId())) {
            return;
        }
        int vId = v.getId();
        // goChallenge(true) picks a new opponent, while goChallenge(false) answers the current
        // challenger.
        if (vId == R.id.tv_change_opponent) {
            //换一个挑战对象
            mPresenter.goChallenge(true);
        } else if (vId == R.id.tv_response) {
            //回应
            mPresenter.goChallenge(false);
        }
    }

    @Override
    public void setLoadingIndicator(boolean showLoading) {
        if (showLoading) {
            mViewLoadingAndTip.showLoadingView();
        } else {
            mViewLoadingAndTip.dismissLoadingView();
        }
    }

    @Override
    public void showErrorIndicator(String msg) {
        // The retry action reruns the presenter's start, so the whole load is repeated rather than
        // one step.
        mViewLoadingAndTip.showFail(msg, new LoadingAndTipView.ClickRetryListener() {
            {
            }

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
        return isAdded();
    }

    @Override
    public void refreshView(PkRecord pkRecord) {
        mShHeader.setCenterText(pkRecord.getName());

        //是否是我做挑战
        boolean isMeChallenger = false;

        UcUserDisplay challenger = pkRecord.getChallenger();
        if (challenger != null) {
            if (String.valueOf(challenger.getUserId()).equals(UcManagerUtil.getUserId())) {
                isMeChallenger = true;
            }
            Glide.with(getContext())
                    .load(challenger.getIcon())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.ele_exp_core_avatar_empty)
                    .into(isMeChallenger ? mIvMyAvatar : mIvChallengerAvatar);
        }

        UcUserDisplay defender = pkRecord.getDefender();
        // The defender's avatar and the opponent's name are set only when both users are present;
        // the opponent is whichever of the two is not me.
        if (challenger != null && defender != null) {
            Glide.with(getContext())
                    .load(defender.getIcon())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.ele_exp_core_avatar_empty)
                    .into(!isMeChallenger ? mIvMyAvatar : mIvChallengerAvatar);
            UcUserDisplay userDisplay = isMeChallenger ? defender : challenger;
            String name = PkUserUtils.getUserName(userDisplay);
            mTvChallengerName.setText(name);
            mTvChallengerScoreTitle.setContentDescription(name + getString(R.string.ele_exp_pk_score_unit));
        }
        if (pkRecord.getDefenderPkAnswer() != null && pkRecord.getDefenderPkAnswer().getUserExamSession() != null) {
            UserExamSession userExamSession = pkRecord.getDefenderPkAnswer().getUserExamSession();
            if (isMeChallenger) {
                mTvChallengerScore.setText(NumberUtil.decimalFormatScore(userExamSession.getScore(), 2));
                mTvChallengerCostTime.setText(DateUtils.formatCostTime(userExamSession.getFixCostTime()));
            } else {
                mTvMyScore.setText(NumberUtil.decimalFormatScore(userExamSession.getScore(), 2));
                mTvMyCostTime.setText(DateUtils.formatCostTime(userExamSession.getFixCostTime()));
            }
        }
        if (pkRecord.getChallengerPkAnswer() != null && pkRecord.getChallengerPkAnswer().getUserExamSession() != null) {
            UserExamSession userExamSession = pkRecord.getChallengerPkAnswer().getUserExamSession();
            if (isMeChallenger) {
                mTvMyScore.setText(NumberUtil.decimalFormatScore(userExamSession.getScore(), 2));
                mTvMyCostTime.setText(DateUtils.formatCostTime(userExamSession.getFixCostTime()));
            } else {
                mTvChallengerScore.setText(NumberUtil.decimalFormatScore(userExamSession.getScore(), 2));
                mTvChallengerCostTime.setText(DateUtils.formatCostTime(userExamSession.getFixCostTime()));
            }
        }

        //若不是我做challenger，工作室显示的赢输状态都是相反的
        if (!isMeChallenger) {
            switch (pkRecord.getStatus()) {
                case 2:
                    pkRecord.setStatus(3);
                    break;

                case 3:
                    pkRecord.setStatus(2);
                    break;

                default:
                    break;
            }
        }

        int status = pkRecord.getStatus();
        refreshPkResult(status);
        // PK points are shown only for the three decided results (2, 3, 4); for any other status
        // mLlMyPkScore is left as it was.
        if (status == 2
                || status == 3
                || status == 4) {
            //显示Pk值
            setPkScore(isMeChallenger, pkRecord);
        }
    }

    private void refreshPkResult(int status) {
        // The image level equals the status, so the result drawable picks its art from the level;
        // statuses 2, 3 and 4 are already from my side here.
        mIvPkResult.setImageLevel(status);
        switch (status) {
            case 2:
                mIvMyWin.setVisibility(View.VISIBLE);
                mIvChallengerWin.setVisibility(View.GONE);
                mIvPkResult.setContentDescription(getString(R.string.ele_exp_pk_win_tip));
                mTvMyName.setContentDescription(getString(R.string.ele_exp_pk_me) + getString(R.string.ele_exp_pk_win));
                break;

            case 3:
                mIvMyWin.setVisibility(View.GONE);
                mIvChallengerWin.setVisibility(View.VISIBLE);
                mIvPkResult.setContentDescription(getString(R.string.ele_exp_pk_lose_tip));
                // Case 3 replaces the description refreshView gave the challenger score title,
                // adding the win marker after the opponent's name.
                mTvChallengerScoreTitle.setContentDescription(mTvChallengerName.getText()
                        + getString(R.string.ele_exp_pk_win)
                        + ","
                        + getString(R.string.ele_exp_pk_score_unit));
                break;

            case 4:
                mIvMyWin.setVisibility(View.GONE);
                mIvChallengerWin.setVisibility(View.GONE);
                mIvPkResult.setContentDescription(getString(R.string.ele_exp_pk_draw_tip));
                break;

            default:
                // Any other status is treated as undecided: no badges, the opponent's score and
                // time show placeholder text, and the result image announces the waiting tip.
                mIvMyWin.setVisibility(View.GONE);
                mIvChallengerWin.setVisibility(View.GONE);
                mTvChallengerScore.setText(R.string.ele_exp_pk_void);
                mTvChallengerScore.setContentDescription(getString(R.string.ele_exp_pk_none));
                mTvChallengerCostTime.setText(R.string.ele_exp_pk_null);
                mIvPkResult.setContentDescription(getString(R.string.ele_exp_pk_wait_tip));
                break;
        }
    }

    @Override
    public void showShareBtn() {
        // Adds a share icon to the header's right side; a tap hands the presenter the current
        // context to share from.
        mShHeader.bindRightView(R.drawable.ele_exp_com_selector_header_share, null, new View.OnClickListener() {
            {
            }

            @Override
            public void onClick(View v) {
                mPresenter.clickShareBtn(getContext());
            }
        });
        mShHeader.getRightView().setContentDescription(getString(R.string.ele_exp_com_share));
    }

    private void setPkScore(boolean isMeChallenger, PkRecord pkRecord) {
        mLlMyPkScore.setVisibility(View.VISIBLE);
        //根据我做是挑战者还是被挑战者取分值
        mTvMyPkScore.setText(NumberUtil.formatPoint(isMeChallenger
                ? pkRecord.getChallengerPkPoint() : pkRecord.getDefenderPkPoint()));

    }
}
