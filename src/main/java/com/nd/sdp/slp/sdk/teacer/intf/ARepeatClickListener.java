/*
 * Click listener base that sorts each click into normal or repeated: the final onClick asks the
 * subclass's isRepeatClick, then calls onNormalClick or the empty onRepeatClick hook.
 * clickRepeatInterval holds the minimum gap in milliseconds, 500 unless passed to the constructor,
 * for subclasses to compare against.
 */
package com.nd.sdp.slp.sdk.teacer.intf;

import android.view.View;

import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

/**
 * View的OnClick重复点击抽象事件，实现该接口，可对需要重复点击事件做统一处理。
 */
public abstract class ARepeatClickListener implements View.OnClickListener {

    private final int DEFAULT_CLICK_INTERVAL = 500;
    protected int clickRepeatInterval = DEFAULT_CLICK_INTERVAL;

    /**
     * 实现去重复点击，最小自定义点击间隔
     * @param clickRepeatInterval  ms
     */

    public ARepeatClickListener(int clickRepeatInterval) {

        this.clickRepeatInterval = clickRepeatInterval;
    }

    public ARepeatClickListener() {
    }

    /**
     * Final so no subclass can skip the check; isRepeatClick runs once per click.
     */
    @Override
    final public void onClick(View v) {
        if (isRepeatClick(v)) {
            LogUtil.d("ARepeatClickListener", "onRepeatClick");
            onRepeatClick(v);
        } else {
            LogUtil.d("ARepeatClickListener", "onNormalClick");
            onNormalClick(v);
        }
    }

    /**
     * 正常点击
     * @param v
     */
    public abstract void onNormalClick(View v);

    /**
     * 重复点击
     * @param v
     */
    public void onRepeatClick(View v) {
    }

    public abstract boolean isRepeatClick(View v);
}
