/*
 * Shows the player's PK statistics beside an opponent's, with cancel and respond actions.
 * newInstance puts the PK id and rival id into the arguments, and the @Restore fields read them
 * back. afterCreate finds the views, attaches listeners, and then creates and starts a
 * PkChooseOpponentPresenter with the data layer, this view, the scheduler provider and both ids.
 * The presenter drives the screen through the View callbacks: loading and error states, the rule
 * text, refreshView with both users, and the forbid dialog. onStop unsubscribes it.
 */
package com.nd.ele.android.exp.pk.vp.opponent;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.widget.ExpComSimpleHeader;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.common.utils.NumberUtil;
import com.nd.ele.android.exp.data.model.pk.PkUser;
import com.nd.ele.android.exp.pk.common.utlis.PkUserUtils;
import com.nd.ele.android.exp.pk.vp.base.PkBaseFragment;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.commons.view.util.DialogUtils;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;

/**
 * Function: PK选择对手界面
 */

public class PkChooseOpponentFragment extends PkBaseFragment implements PkChooseOpponentContract.View, View.OnClickListener {

    private static final String PK_RECORD_ID = "pk_record_id";
    private static final String PK_RIVAL_ID = "rival_id";

    @Restore(PK_RECORD_ID)
    private String mPkId;

    @Restore(PK_RIVAL_ID)
    private String mRivalId;

    private PkChooseOpponentPresenter mPresenter;

    private ExpComSimpleHeader mShHeader;
    private TextView mTvOpponentScore;
    private TextView mTvOpponentWinRate;
    private TextView mTvOpponentAccuracyRate;
    private TextView mTvMyScore;
    private TextView mTvMyWinRate;
    private TextView mTvMyAccuracyRate;
    private TextView mTvOpponentName;
    private TextView mTvMyOrg;
    private TextView mTvOpponentOrg;
    private TextView mTvCancle;
    private TextView mTvResponse;
    private ImageView mIvOpponentAvatar;
    private ImageView mIvMyAvatar;
    private LoadingAndTipView mViewLoadingAndTip;
    private TextView mTvPkRule;

    public PkChooseOpponentFragment() {
    }

    public static PkChooseOpponentFragment newInstance(String pkId, String rivalId) {
        return FragmentBuilder.create(new PkChooseOpponentFragment())
                .putString(PK_RECORD_ID, pkId)
                .putString(PK_RIVAL_ID, rivalId)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_pk_fragment_choose_opponent;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The order matters: initClickEvent uses fields that initView assigns. The presenter
        // starts last, so its callbacks find every view already bound.
        super.afterCreate(savedInstanceState);

        initView();

        initClickEvent();

        initPresenter();
    }

    private void initClickEvent() {
        // The header's back control is tied to the hosting activity.
        mShHeader.bindBackAction(getActivity());
        mTvCancle.setOnClickListener(this);
        mTvResponse.setOnClickListener(this);
    }

    private void initView() {
        mShHeader = (ExpComSimpleHeader) findView(R.id.sh_header);
        mTvOpponentScore = (TextView) findView(R.id.tv_opponent_pk_score);
        mTvOpponentWinRate = (TextView) findView(R.id.tv_opponent_pk_win_rate);
        mTvOpponentAccuracyRate = (TextView) findView(R.id.tv_opponent_pk_accuracy_rate);
        mTvMyScore = (TextView) findView(R.id.tv_my_pk_score);
        mTvMyWinRate = (TextView) findView(R.id.tv_my_pk_win_rate);
        mTvMyAccuracyRate = (TextView) findView(R.id.tv_my_pk_accuracy_rate);
        mTvOpponentName = (TextView) findView(R.id.tv_opponent_name);
        mTvMyOrg = (TextView) findView(R.id.tv_my_org);
        mTvOpponentOrg = (TextView) findView(R.id.tv_opponent_org);
        mTvCancle = (TextView) findView(R.id.tv_cancle);
        mTvResponse = (TextView) findView(R.id.tv_response);
        mIvOpponentAvatar = (ImageView) findView(R.id.iv_pk_opponent_avatar);
        mIvMyAvatar = (ImageView) findView(R.id.iv_pk_my_avatar);
        mViewLoadingAndTip = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
        mTvPkRule = (TextView) findView(R.id.tv_pk_rule);

        mShHeader.setCenterText(R.string.ele_exp_pk_random_match_opponent);

        // Builds the accessibility label for the player's score title from the "me" and "scored"
        // strings.
        findView(R.id.tv_my_score_title).setContentDescription(getString(R.string.ele_exp_pk_me) + getString(R.string.ele_exp_pk_scoreed));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    private void initPresenter() {
        // mPkId and mRivalId come from the restored arguments, so they are null when the fragment
        // is not built through newInstance.
        mPresenter = new PkChooseOpponentPresenter(getDataLayer(), this,
                SchedulerProvider.getInstance(), mPkId, mRivalId);
        mPresenter.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancle) {
            // Delegates to the activity's back handling rather than finishing it, so the host
            // decides what cancel means.
            getActivity().onBackPressed();
        } else if (id == R.id.tv_response) {
            mPresenter.goChallenge();
        } else if (id == R.id.tv_header_right) {
            mPresenter.randomMatch();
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
    public void showErrorIndicator(String msg, boolean isNeedRefreshing) {
        // Retry calls start again, the same entry point afterCreate uses, so it reloads the data
        // from the beginning.
        if (isNeedRefreshing) {
            mViewLoadingAndTip.showFail(msg, new LoadingAndTipView.ClickRetryListener() {
                @Override
                public void onRetry() {
                    if (mPresenter != null) {
                        mPresenter.start();
                    }
                }
            });
        } else {
            // Passing a null listener presents the failure without a retry action.
            mViewLoadingAndTip.showFail(msg, null);
        }
    }

    @Override
    public void setPkRule(int remainAnswerTime, String victoryScore, String
            defeatScore, String drawScore) {
        // -1 or any value of 1000 and above is shown as unlimited. For example, 3 gives the rule
        // text with 3 inserted, while 1000 drops the count and uses the no-restrictions string.
        // The three score strings are always passed in victory, defeat, draw order.
        if (remainAnswerTime == -1 || remainAnswerTime >= 1000) {
            mTvPkRule.setText(getString(R.string.ele_exp_pk_rule_no_restrictions_chance,
                    victoryScore, defeatScore, drawScore));
        } else {
            mTvPkRule.setText(getString(R.string.ele_exp_pk_rule,
                    remainAnswerTime, victoryScore, defeatScore, drawScore));
        }
    }

    @Override
    public void showToast(String msg) {
        showMessage(msg);
    }

    @Override
    public boolean isAddedFragment() {
        // Lets the presenter check that the fragment is still attached before it touches views.
        return isAdded();
    }

    @Override
    public void refreshView(PkUser myUser, PkUser opponentUser) {
        // The opponent block is nested inside this check, so a null myUser leaves both sides
        // unchanged even when an opponent is given.
        if (myUser != null) {
            // Points are formatted to two decimals; precision and win rates go through
            // formatPercent.
            mTvMyScore.setText(NumberUtil.decimalFormatScore(myUser.getPkPoint(), 2));
            mTvMyAccuracyRate.setText(NumberUtil.formatPercent(myUser.getPrecisionRate()));
            mTvMyWinRate.setText(NumberUtil.formatPercent(myUser.getWinRate()));
            if (myUser.getUcUserDisplay() != null) {
                // The player's icon is loaded straight into the view, centre-cropped with the
                // empty-avatar placeholder. Unlike the title bar, it is not made circular.
                Glide.with(getContext())
                        .load(myUser.getUcUserDisplay().getIcon())
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.drawable.ele_exp_core_avatar_empty)
                        .into(mIvMyAvatar);

                // The organisation line is only filled when org info exists; otherwise the text
                // stays as it was.
                if (myUser.getUcUserDisplay().getOrgExinfo() != null) {
                    mTvMyOrg.setText(getString(R.string.ele_exp_pk_org, myUser.getUcUserDisplay().getOrgExinfo().getNodeName()));
                }
            }
            if (opponentUser != null) {
                mTvOpponentScore.setText(NumberUtil.decimalFormatScore(opponentUser.getPkPoint(), 2));
                mTvOpponentAccuracyRate.setText(NumberUtil.formatPercent(opponentUser.getPrecisionRate()));
                mTvOpponentWinRate.setText(NumberUtil.formatPercent(opponentUser.getWinRate()));

                if (opponentUser.getUcUserDisplay() != null) {
                    // Name and icon for the opponent come from PkUserUtils, while the player's
                    // icon is read directly from the display object.
                    String opponentName = PkUserUtils.getUserName(opponentUser.getUcUserDisplay());
                    mTvOpponentName.setText(opponentName);
                    // The opponent's score title gets a label of the opponent's name followed by
                    // "scored".
                    findView(R.id.tv_opponent_score_title).setContentDescription(opponentName + getString(R.string.ele_exp_pk_scoreed));

                    Glide.with(getContext())
                            .load(PkUserUtils.getIcon(opponentUser.getUcUserDisplay()))
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.drawable.ele_exp_core_avatar_empty)
                            .into(mIvOpponentAvatar);


                    if (opponentUser.getUcUserDisplay().getOrgExinfo() != null) {
                        mTvOpponentOrg.setText(getString(R.string.ele_exp_pk_org, opponentUser.getUcUserDisplay().getOrgExinfo().getNodeName()));
                    }
                }
            }
        }
    }

    @Override
    public void showPkForbidDialog(final String pkId, final String name) {
        // The dialog is created through a builder callback and shown under the tag
        // PkForbidDialogFragment. pkId and name are final so the callback can capture them.
        DialogUtils.safeShowDialogFragment(getFragmentManager(), new DialogUtils.IDialogBuilder<DialogFragment>() {
            @Override
            public DialogFragment build() {
                return PkForbidDialogFragment.newInstance(pkId, name);
            }
        }, "PkForbidDialogFragment");
    }
}
