/*
 * Base for answering title bars that show a countdown until automatic submission. Subclasses
 * supply the timer TextView and an initial StartAnswerInfo, and afterCreate calls initView before
 * getStartAnswerInfo. The countdown is (re)started on onReadyResume and on the
 * START_TITLE_BAR_TIMER event, and it is cancelled in onStop. Each start recomputes the remaining
 * seconds from StartAnswerInfo. When none remain, or when the timer finishes, the text is set to
 * zero and an auto-submit event is posted. Each tick updates the visible text and the value a
 * screen reader later announces.
 */
package com.nd.ele.android.exp.core.extra.titlebar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.utils.ExpLog;
import com.nd.ele.android.exp.core.base.BaseCoreFragment;
import com.nd.ele.android.exp.core.data.model.StartAnswerInfo;
import com.nd.ele.android.exp.core.provider.ExpExtraEventProvider;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;

/**
 * 带计时的答题标题栏父类
 *
 */
public abstract class BaseResponseTitleBarFragment extends BaseCoreFragment {

    public static final String TAG = "BaseResponseTitleBarFragment";

    protected TextView mTvTimer;

    private CountDownTimer mCountDownTimer;
    /**
     * Whole seconds left as of the latest tick; read by the accessibility delegate so a focused
     * timer announces current time rather than the start value.
     */
    private long mCountDownTimeSec;
    protected StartAnswerInfo mStartAnswerInfo;

    protected abstract TextView getTimerView();

    protected abstract StartAnswerInfo getStartAnswerInfo();


    /**
     * initView runs first so mTvTimer is assigned before any timer can tick; subclasses overriding
     * initView must call super after their own views are found.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initView();
        mStartAnswerInfo = getStartAnswerInfo();
    }

    protected void initView() {
        mTvTimer = getTimerView();
    }

    /**
     * Each resume restarts from mStartAnswerInfo rather than continuing from mCountDownTimeSec.
     */
    @Override
    public void onReadyResume() {
        super.onReadyResume();
        startCountDownTimer();
    }

    /**
     * Cancelling on stop means no ticks and no auto-submit fire while the fragment is stopped; the
     * next resume starts a fresh timer.
     */
    @Override
    public void onStop() {
        super.onStop();
        destroyTimer();
    }

    /**
     * Any running timer is cancelled first so two countdowns never update the view together. A
     * remaining time of zero or less submits immediately without creating a timer.
     */
    private void startCountDownTimer() {
        destroyTimer();
        if (mStartAnswerInfo == null) {
            ExpLog.d(TAG + "#startCountDownTimer()", "mStartAnswerInfo is null.");
        } else {
            long surplusAnswerTimeSec = mStartAnswerInfo.getSurplusAnswerTimeSec("startCountDownTimer");
            if (surplusAnswerTimeSec <= 0) {
                ExpLog.iLocal(TAG, "action=startAutoSubmit; surplusAnswerTimeSec<=0");
                startAutoSubmit();
            } else {
                startTimer(surplusAnswerTimeSec);
            }
        }
    }

    /**
     * Runs baseSecond * 1000 ms with one-second ticks; onTick truncates, so 59 500 ms left shows
     * as 59 seconds.
     */
    private void startTimer(final long baseSecond) {
        mCountDownTimer = new CountDownTimer(baseSecond * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCountDownTimeSec = millisUntilFinished / 1000;
                setTime(mCountDownTimeSec);
            }

            @Override
            public void onFinish() {
                ExpLog.iLocal(TAG, "action=startAutoSubmit; CountDownTimer#onFinish()");
                startAutoSubmit();
            }
        }.start();

        // The description is set for the full duration right away, and the delegate refreshes it
        // from the latest tick when the view is selected or gains accessibility focus.
        handleTimerAccessibilityEvent(baseSecond);
    }

    /**
     * tvTimer 屏幕阅读器事件处理
     *
     * @param baseSecond 剩余秒数
     */
    private void handleTimerAccessibilityEvent(long baseSecond) {
        setAccessibility(baseSecond);

        mTvTimer.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                int eventType = event.getEventType();
                if (eventType == AccessibilityEvent.TYPE_VIEW_SELECTED || eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    setAccessibility(mCountDownTimeSec);
                }
            }
        });
    }

    /**
     * Splits seconds the same way as formatTime: 3725 s gives hour 1, min 2, sec 5 and uses the
     * with-hours string. 100 hours or more is described as 99, 59, 59.
     */
    private void setAccessibility(long time) {
        String descriptionTitle;
        String descriptionContent;
        int sec = (int) (time % 60);
        int min = (int) (time / 60 % 60);
        int hour = (int) (time / 60 / 60);
        descriptionTitle = getString(R.string.ele_exp_core_surplus_time);
        if (hour <= 0) {
            descriptionContent = String.format(getString(R.string.ele_exp_com_time_no_hour), min, sec);
        } else if (hour < 100) {
            descriptionContent = String.format(getString(R.string.ele_exp_com_time_no_day), hour, min, sec);
        } else {
            descriptionContent = String.format(getString(R.string.ele_exp_com_time_no_day), 99, 59, 59);
        }
        mTvTimer.setContentDescription(descriptionTitle + descriptionContent);
    }

    /**
     * Timer callbacks can arrive when the fragment is no longer added; the text is then left
     * untouched.
     */
    private void setTime(long sec) {
        if (!isAdded()) {
            return;
        }
        String secStr = formatTime(sec);
        mTvTimer.setText(secStr);
    }

    /**
     * The display is forced to zero before the submit event is posted, so the user sees the time
     * run out even when no tick reached zero.
     */
    private void startAutoSubmit() {
        setTime(0);
        ExpExtraEventProvider.postAutoSubmit();
    }

    /**
     * Examples: 125 → "02:05", 3725 → "01:02:05", 360000 (100 hours) → "99:59:59".
     */
    @SuppressLint("DefaultLocale")
    private String formatTime(long time) {
        int sec = (int) (time % 60);
        int min = (int) (time / 60 % 60);
        int hour = (int) (time / 60 / 60);
        if (hour <= 0) {
            return String.format("%02d:%02d", min, sec);
        } else if (hour < 100) {
            return String.format("%02d:%02d:%02d", hour, min, sec);
        } else {
            return "99:59:59";
        }
    }

    /**
     * Only cancels; the reference is kept, so later calls cancel the same finished or cancelled
     * timer again.
     */
    private void destroyTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * An event without info, or with a non-positive answer time or submit time, is ignored and
     * leaves any running timer alone. Otherwise the info replaces the current one, the timer view
     * is shown, and the countdown restarts from it.
     */
    @ReceiveEvents(name = {"ele.exp.core.START_TITLE_BAR_TIMER"})
    private void startCountDownTimer(StartAnswerInfo startAnswerInfo) {
        if (startAnswerInfo == null
                || startAnswerInfo.getAnswerTimeMs() <= 0
                || startAnswerInfo.getSubmitTimeMs() <= 0) {
            return;
        }
        mStartAnswerInfo = startAnswerInfo;
        mTvTimer.setVisibility(View.VISIBLE);
        startCountDownTimer();
    }
}
