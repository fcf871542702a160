package com.nd.ele.android.exp.pk.vp.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in (maker's e-learning PK module): a progress bar that rolls to its new value; the user
 * cannot move it.
 */
public class RollProgressBar extends SeekBar {

    public RollProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabled(false);
    }

    public void setProgressAnim(int progress, long durationMs) {
        ObjectAnimator.ofInt(this, "progress", getProgress(), progress).setDuration(durationMs).start();
    }
}
