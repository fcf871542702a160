package com.nd.slp.student.qualityexam.base;

import android.os.CountDownTimer;

/**
 * Counts down in whole seconds and reports remaining time to one optional listener, in seconds
 * rather than milliseconds.
 */
public class ExamCountDownTimer extends CountDownTimer {

    private static int SECOND_UNIT = 1000;
    private ExamCountDownTimer.ICountDownListener countDownListener;

    /**
     * Takes a duration in seconds. The tick interval is fixed at one second, so 90 runs for 90000
     * ms.
     */
    public ExamCountDownTimer(long countdownsecond) {
        // SECOND_UNIT is widened to long here, so the product is computed in long arithmetic.
        super(SECOND_UNIT * countdownsecond, SECOND_UNIT);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // With no listener set, ticks are dropped. A listener set after start only sees later
        // ticks.
        if (countDownListener != null) {
            // Integer division truncates, so 59999 ms left is reported as 59.
            countDownListener.onTick(millisUntilFinished / SECOND_UNIT);
        }
    }

    /**
     * Callback fired when the time is up.
     */
    @Override
    public void onFinish() {
        if (countDownListener != null)
            countDownListener.onFinish();
    }

    /**
     * 设置倒计时监听
     */
    public void setCountDownListener(ICountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /*
     *倒计时监听
     *
     * */
    public interface ICountDownListener {
        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished, in seconds.
         */
        void onTick(long millisUntilFinished);

        /**
         * Callback fired when the time is up.
         */
        void onFinish();
    }
}
