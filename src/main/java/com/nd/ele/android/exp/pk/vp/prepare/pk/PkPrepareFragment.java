/*
 * Drives the preparation screen of a PK competition: its time window, a countdown, the user's
 * latest score and the bottom challenge buttons. refreshView receives a PkDetailV2, lays out the
 * time area, starts the countdown and then lets setResponseStatue pick the button state from
 * mPkTimeZoneType. The countdown shows whole days when at least one day remains; otherwise a
 * CountDownTimer ticks every second and reloads the detail when it ends. The timer is cancelled in
 * onStop and rebuilt in onReadyResume. Ranking visibility depends on two flags, so an admin switch
 * and the per-user state can change independently.
 */
package com.nd.ele.android.exp.pk.vp.prepare.pk;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.utils.ExpLog;
import com.nd.ele.android.exp.common.utils.TimeUtils;
import com.nd.ele.android.exp.common.widget.ExpComSimpleHeader;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.common.widget.SwipeRefreshLayoutPlus;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.common.utils.NumberUtil;
import com.nd.ele.android.exp.data.model.pk.PkDetailV2;
import com.nd.ele.android.exp.data.model.pk.PkVo;
import com.nd.ele.android.exp.data.model.type.PkTimeZoneType;
import com.nd.ele.android.exp.pk.common.helper.PkGoPageHelper;
import com.nd.ele.android.exp.pk.common.helper.PkTimeZoneTypeHelper;
import com.nd.ele.android.exp.pk.common.utlis.DateUtils;
import com.nd.ele.android.exp.pk.vp.choose.PkRandomMatchActivity;
import com.nd.ele.android.exp.pk.vp.choose.PkRandomMatchConfig;
import com.nd.ele.android.exp.pk.vp.prepare.base.BasePrepareFragment;
import com.nd.ele.android.exp.pk.vp.prepare.base.BasePreparePresenter;
import com.nd.ele.android.exp.pk.vp.records.PkRecordsActivity;
import com.nd.hy.android.frame.data.model.KVInfoVo;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;
import com.zen.android.rt.RichTextView;

public class PkPrepareFragment extends BasePrepareFragment {

    /**
     * Set only by enablePkRank; while false, setPKRankVisibility records the requested visibility
     * but leaves the ranking view untouched.
     */
    private boolean mIsPkRankEnable = true;
    /**
     * Last visibility requested for the ranking view, kept so enablePkRank can re-apply it when
     * ranking is switched back on.
     */
    private boolean mIsPkRankVisible = true;

    private RelativeLayout mRlSurplusDay;
    private LinearLayout mLlSurplusTime;

    private TextView mTvSurplusDay;
    private TextView mTvSurplusDayUnit;
    private TextView mTvSurplusTime;
    private TextView mTvStartTimeTitle;
    private TextView mTvStartTime;
    private TextView mTvNewestScore;
    private TextView mTvNewestTime;
    private TextView mTvBrushScore;
    private TextView mTvChoose;
    private TextView mTvResponseQuick;
    private LinearLayout mLlResponse;
    private RelativeLayout mRlResponse;
    private LinearLayout mLlNewestScore;
    private TextView mTvFinishTip;
    private TextView mTvRecords;
    private TextView mTvRules;
    private FrameLayout mFlEnrollContainer;
    private TextView mTvHint;

    /**
     * Holds at most one live timer; startTimer cancels the previous one before replacing it.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * The competition id is passed to the fragment as the argument "pk_id".
     */
    public static PkPrepareFragment newInstance(String competitionId) {
        PkPrepareFragment prepareFragment = new PkPrepareFragment();
        return FragmentBuilder.create(prepareFragment)
                .putString("pk_id", competitionId)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_pk_fragment_prepare;
    }

    @Override
    protected BasePreparePresenter getPresenter() {
        return new PkPreparePresenter(getDataLayer(), this, SchedulerProvider.getInstance(),mExamId);
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        mRlSurplusDay = findView(R.id.rl_surplus_day);
        mLlSurplusTime = findView(R.id.ll_surplus_time);
        mTvSurplusDay = findView(R.id.tv_surplus_day);
        mTvSurplusDayUnit = findView(R.id.tv_surplus_day_unit);
        mTvSurplusTime = findView(R.id.tv_surplus_time);
        mTvStartTimeTitle = findView(R.id.tv_start_time_title);
        mTvStartTime = findView(R.id.tv_start_time);
        mTvNewestScore = findView(R.id.tv_newest_score);
        mTvNewestTime = findView(R.id.tv_newest_time);
        mTvBrushScore = findView(R.id.tv_brush_score);
        mTvChoose = findView(R.id.tv_choose);
        mTvResponseQuick = findView(R.id.tv_response);
        mLlResponse = findView(R.id.ll_response_and_change);
        mRlResponse = findView(R.id.rl_response);
        mLlNewestScore = findView(R.id.ll_newest_score);
        mTvFinishTip = findView(R.id.tv_finish_tip);
        mTvRecords = findView(R.id.tv_pk_records);
        mTvRules = findView(R.id.tv_pk_rule);
        mFlEnrollContainer = findView(R.id.enroll_container);
        mTvHint = findView(R.id.tv_hint);
    }

    @Override
    protected void initClickEvent() {
        super.initClickEvent();
        mTvResponseQuick.setOnClickListener(this);
        mTvChoose.setOnClickListener(this);
        mTvBrushScore.setOnClickListener(this);
        mTvRecords.setOnClickListener(this);
        mTvRules.setOnClickListener(this);
    }

    /**
     * onStop cancels the timer, so on return the countdown is rebuilt from the current detail;
     * clearing the flag keeps it to one restart per pause.
     */
    @Override
    public void onReadyResume() {
        super.onReadyResume();
        if (mIsOnPause) {
            mIsOnPause = false;
            startCountDownTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        destroyTimer();
    }

    /**
     * Routes clicks by view id after the base class has handled them; the rules link does nothing
     * until a detail has been loaded into mPkDetailV2.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.tv_choose) {
            PkGoPageHelper.goPageToPkRanking(getContext(),mExamId);
        } else if (vId == R.id.tv_response) {
            PkRandomMatchActivity.launch(getContext(), new PkRandomMatchConfig.Builder().setPkId(mExamId).build());
        } else if (vId == R.id.tv_brush_score) {
            clickAnswerBtn(false);
        } else if (vId == R.id.tv_pk_records) {
            PkRecordsActivity.launch(getContext(), mExamId);
        } else if (vId == R.id.tv_pk_rule) {
            if (mPkDetailV2 != null) {
                PkRuleActivity.launch(getContext(),mPkDetailV2.getRuleDescription());
            }
        }
    }

    @Override
    public void refreshView(PkDetailV2 pkDetailV2) {
        super.refreshView(pkDetailV2);
        //时间区域
        if(mPkTimeZoneType == PkTimeZoneType.FINISH){
            // A finished competition hides both countdown views and shows the finish tip; in other
            // states startCountDownTimer decides which countdown view appears.
            mRlSurplusDay.setVisibility(View.GONE);
            mLlSurplusTime.setVisibility(View.GONE);
            mTvFinishTip.setVisibility(View.VISIBLE);
        }else {
            mTvFinishTip.setVisibility(View.GONE);
            mTvStartTimeTitle.setText(R.string.ele_exp_pk_time_range_title);
        }
        PkVo pkVo = pkDetailV2.getPkVo();
        if(pkVo != null){
            String endTime;
            // An empty start or end time is shown as the "infinite" text, so a range with a start
            // but no end reads as start to infinite.
            if (TextUtils.isEmpty(pkVo.getEndTime())) {
                endTime = AppContextUtil.getString(R.string.ele_exp_pk_infinite_time);
            } else {
                endTime = TimeUtils.dateToYMDhhmmString(pkVo.getEndTime());
            }

            String startTime;
            if (TextUtils.isEmpty(pkVo.getStartTime())) {
                startTime = AppContextUtil.getString(R.string.ele_exp_pk_infinite_time);
            } else {
                startTime = TimeUtils.dateToYMDhhmmString(pkVo.getStartTime());
            }
            mTvStartTime.setText(AppContextUtil.getString(R.string.ele_exp_pk_time_range, startTime, endTime));

            // startCountDownTimer reads the mPkDetailV2 field, not this method's argument, and
            // returns early if that field or its PkVo is null.
            startCountDownTimer();
        }

        // Without a user session the user has never answered, so the score and ranking are hidden
        // and only the single first-answer button shows, enabled with the pass-barrier text. With
        // a session the score is shown to two decimals, along with the cost time and the
        // two-button row.
        if (pkDetailV2.getUserExamSession() == null) {
            mLlNewestScore.setVisibility(View.GONE);
            setPKRankVisibility(false);
            setBottomBtnStatue(true, true);
            setResponseBtnContent(R.string.ele_exp_pk_pass_barrier, true);
        } else {
            mLlNewestScore.setVisibility(View.VISIBLE);
            setPKRankVisibility(true);
            mTvNewestScore.setText(NumberUtil.decimalFormatScore(pkDetailV2.getUserExamSession().getScore(), 2));
            mTvNewestTime.setText(DateUtils.formatCostTime(pkDetailV2.getUserExamSession().getFixCostTime()));
            setBottomBtnStatue(true, false);
        }

        // Runs last so it can override the button state set above, for example by switching back
        // to a single disabled button once all chances are used.
        setResponseStatue(pkDetailV2);
    }

    @Override
    public int getEnrollContainerId() {
        return R.id.enroll_container;
    }

    /**
     * Showing the enrollment container hides the response row, the first-answer button, the score,
     * the records link and the ranking; hiding it restores none of them here.
     */
    @Override
    public void setEnrollVisibility(boolean visibility) {
        if (mFlEnrollContainer != null) {
            mFlEnrollContainer.setVisibility(visibility ? View.VISIBLE : View.GONE);
            if (visibility) {
                mLlResponse.setVisibility(View.GONE);
                mTvFirstResponse.setVisibility(View.GONE);
                mLlNewestScore.setVisibility(View.GONE);
                mTvRecords.setVisibility(View.GONE);
                setPKRankVisibility(false);
            }
        }
    }

    @Override
    public boolean isEnrollContainChild() {
        // True only when the container exists and already holds at least one child view.
        return mFlEnrollContainer != null && mFlEnrollContainer.getChildCount() != 0;
    }

    @Override
    public void enablePkRank(KVInfoVo kvInfoVo) {
        // Ranking is disabled only when the value is the text "false", in any case; a null info or
        // any other value enables it. Enabling re-applies the remembered visibility instead of
        // forcing the ranking visible.
        if (kvInfoVo != null && String.valueOf(false).equalsIgnoreCase(kvInfoVo.getValue())) {
            mIsPkRankEnable = false;
            mTvPblRanking.setVisibility(View.GONE);
            mTvChoose.setVisibility(View.GONE);
        } else {
            mIsPkRankEnable = true;
            mTvChoose.setVisibility(View.VISIBLE);
            setPKRankVisibility(mIsPkRankVisible);
        }
    }

    private void setPKRankVisibility(boolean isVisibility) {
        mIsPkRankVisible = isVisibility;
        if (mIsPkRankEnable) {
            mTvPblRanking.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setEnrollHintVisibility(boolean visibility) {
        mTvHint.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * isShowRlBtn toggles the whole button area, while isFirst picks between the single
     * first-answer button and the two-button row, so exactly one of those two is visible.
     */
    public void setBottomBtnStatue(boolean isShowRlBtn, boolean isFirst) {
        mRlResponse.setVisibility(isShowRlBtn ? View.VISIBLE : View.GONE);
        mLlResponse.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        mTvFirstResponse.setVisibility(isFirst ? View.VISIBLE : View.GONE);
    }

    /**
     * The brush-score button is hidden first and shown again only for ONGOING; WAITING shows a
     * disabled not-started button, and every other type is handled as finished.
     */
    public void setResponseStatue(PkDetailV2 examDetail) {
        mTvBrushScore.setVisibility(View.GONE);
        switch (mPkTimeZoneType) {
            case WAITING:
                setResponseWaitingStatue();
                break;
            case ONGOING:
                mTvBrushScore.setVisibility(View.VISIBLE);
                setResponseJoinStatue(examDetail);
                break;
            default:
                setFinishStatue();
                break;
        }
    }

    /**
     * Without a session it returns and keeps the first-answer state that refreshView set. A
     * missing PkVo or a chance of -1 means no limit, so the plain challenge text is used.
     */
    protected void setResponseJoinStatue(PkDetailV2 examDetail) {
        if (examDetail.getUserExamSession() == null) {
            return;
        } else {
            if (examDetail.getPkVo() == null || examDetail.getPkVo().getChance() == -1) {
                setResponsePkBtnContent(R.string.ele_exp_pk_challenge, true);
                return;
            }
            // When the used times reach the allowed chances, the screen drops to a single disabled
            // "ran out" button and the brush-score button is hidden.
            if (examDetail.getUserPkTimes() >= examDetail.getPkVo().getChance()) {
                setBottomBtnStatue(true, true);
                mTvBrushScore.setVisibility(View.GONE);
                setResponseBtnContent(R.string.ele_exp_pk_chance_ran_out, false);
            } else {

                // The remaining count goes into the text only up to 99: with a chance of 5 and 2
                // times used it shows 3, while 150 remaining falls back to the plain challenge
                // text.
                if (examDetail.getPkVo().getChance() - examDetail.getUserPkTimes() <= 99) {
                    setResponsePkBtnContent(getString(R.string.ele_exp_pk_challenge_chance, examDetail.getPkVo().getChance() - examDetail.getUserPkTimes()), true);
                } else {
                    setResponsePkBtnContent(R.string.ele_exp_pk_challenge, true);
                }
            }
        }
    }

    /**
     * Unlike the waiting state, this hides the whole button area while still setting the finished
     * text.
     */
    private void setFinishStatue() {
        setBottomBtnStatue(false, true);
        setResponseBtnContent(R.string.ele_exp_pk_finished, false);
    }

    private void setResponseWaitingStatue() {
        setBottomBtnStatue(true, true);
        setResponseBtnContent(R.string.ele_exp_pk_not_start, false);
    }

    public void setResponsePkBtnContent(int textId, boolean isEnable) {
        setResponsePkBtnContent(AppContextUtil.getString(textId), isEnable);
    }

    public void setResponsePkBtnContent(String text, boolean isEnable) {
        mTvResponseQuick.setText(text);
        mTvResponseQuick.setEnabled(isEnable);
        // Re-attaches the click listener each time the text changes, alongside the one set in
        // initClickEvent.
        mTvResponseQuick.setOnClickListener(this);
    }

    /**
     * Turns the remaining seconds into one of four displays. A value of -1 hides both countdown
     * views. A value of 0 outside FINISH is treated as an inconsistent state and triggers a detail
     * refresh. One day or more shows a day count. Less than a day starts the per-second timer.
     */
    private void startCountDownTimer() {
        if ( mPkTimeZoneType == null || mPkDetailV2 == null || mPkDetailV2.getPkVo() == null) {
            ExpLog.w("CompetitionPrepare", "startCountDownTimer not run, arguments is null");
            return;
        }
        PkVo pkVo = mPkDetailV2.getPkVo();
        long surplusSecond = PkTimeZoneTypeHelper.getSurplusTime(mPkTimeZoneType, pkVo.getStartTime(), pkVo.getEndTime());
        ExpLog.d("BasePrepareFragment", "mPkTimeZoneType: " + mPkTimeZoneType + "; surplusSecond: " + surplusSecond);
        if (surplusSecond == -1) {
            mRlSurplusDay.setVisibility(View.GONE);
            mLlSurplusTime.setVisibility(View.GONE);
        } else if (surplusSecond == 0) {
            if(mPkTimeZoneType != PkTimeZoneType.FINISH){
                ExpLog.e("BasePrepareFragment", "surplusSecond == 0 is error! refresh examDetail");
                mPresenter.refreshExamDetailByErrorStatus();
            }
        } else {
            // Uses integer division, so 90000 seconds gives 90000 / 3600 = 25 hours, and 25 / 24 =
            // 1 day; any remainder is dropped.
            int surplusDay = (int) (surplusSecond / 3600 / 24);
            if (surplusDay > 0) {
                mRlSurplusDay.setVisibility(View.VISIBLE);
                mLlSurplusTime.setVisibility(View.GONE);
                // At 100 days or more, for example 8640000 seconds, the text switches to a fixed
                // long-duration string at a smaller size and the unit is hidden, since the number
                // would not fit.
                if (surplusDay >= 100) {
                    mTvSurplusDay.setText(R.string.ele_exp_pk_long_surplus_day);
                    mTvSurplusDay.setTextSize(40F);
                    mTvSurplusDayUnit.setVisibility(View.GONE);
                } else {
                    mTvSurplusDay.setText(String.valueOf(surplusDay));
                    mTvSurplusDay.setTextSize(60F);
                    mTvSurplusDayUnit.setVisibility(View.VISIBLE);
                }
            } else {
                if(mPkTimeZoneType == PkTimeZoneType.WAITING){
                    // the countdown before the start runs one extra second
                    surplusSecond += 1;
                }
                startTimer(surplusSecond);
            }
        }
    }

    /**
     * Converts the seconds to milliseconds and ticks once per second; for 3600 seconds it runs
     * 3600000 ms.
     */
    private void startTimer(final long surplusSecond) {
        destroyTimer();
        mCountDownTimer = new CountDownTimer(surplusSecond * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncates to whole seconds; the isAdded check stops view updates after the
                // fragment is detached.
                long second = millisUntilFinished/1000;
                if (isAdded()) {
                    mRlSurplusDay.setVisibility(View.GONE);
                    mLlSurplusTime.setVisibility(View.VISIBLE);
                    mTvSurplusTime.setText(TimeUtils.formatCompetitionTime(second));
                }
            }

            @Override
            public void onFinish() {
                if (isAdded()) {
                    mSrlPrepare.setRefreshing(true);
                    mPresenter.getPkDetail();
                }
            }
        }.start();
    }

    /**
     * Only cancels the timer; the field keeps its reference until startTimer replaces it.
     */
    private void destroyTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Each of these getters looks its view up by id on every call instead of caching it.
     */
    @Override
    public ExpComSimpleHeader getSimpleHeader() {
        return findView(R.id.sh_header);
    }

    @Override
    public LoadingAndTipView getLoadingAndTipView() {
        return findView(R.id.view_loading_and_tip);
    }

    @Override
    public SwipeRefreshLayoutPlus getSwipeRefreshLayout() {
        return findView(R.id.srl_prepare);
    }

    @Override
    public TextView getPblRanking() {
        return findView(R.id.tv_pk_ranking);
    }

    @Override
    public TextView getResponse() {
        return findView(R.id.tv_first_response);
    }

    @Override
    public TextView getResponseDuration() {
        return findView(R.id.tv_response_duration);
    }

    @Override
    public RichTextView getDescription() {
        return findView(R.id.rtv_description);
    }

    @Override
    public ScrollView getScrollViewContainer() {
        return findView(R.id.sv_description);
    }

}
