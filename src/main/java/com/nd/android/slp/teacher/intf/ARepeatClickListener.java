/*
 * Base click listener that runs each click through the subclass's isRepeatClick test; repeats go
 * to onRepeatClick, which does nothing unless overridden, and all other clicks go to
 * onNormalClick.
 */
package com.nd.android.slp.teacher.intf;

import android.view.View;

import com.nd.android.slp.teacher.utils.LogUtil;

/**
 * 可重复点击事件监听
 */
public abstract class ARepeatClickListener implements View.OnClickListener {

    private final int DEFAULT_CLICK_INTERVAL = 500;

    /**
     * Window in milliseconds that subclasses compare click gaps against; it is 500 unless the
     * second constructor sets it.
     */
    protected int clickRepeatInterval = DEFAULT_CLICK_INTERVAL;

    public ARepeatClickListener() {

    }

    public ARepeatClickListener(int intervalMillSears) {
        this.clickRepeatInterval = intervalMillSears;
    }

    @Override
    public final void onClick(View v) {
        if (isRepeatClick(v)) {
            LogUtil.d("ARepeatClickListener", "onRepeatClick");
            onRepeatClick(v);
        } else {
            LogUtil.d("ARepeatClickListener", "onNormalClick");
            onNormalClick(v);
        }
    }

    public void onRepeatClick(View v) {

    }

    public abstract void onNormalClick(View v);

    public abstract boolean isRepeatClick(View v);
}
