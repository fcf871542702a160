/*
 * Repeat-click check that keeps one timestamp shared by every view this listener is set on. A
 * click on any of them counts as a repeat if it comes within clickRepeatInterval milliseconds of
 * the last accepted click.
 */
package com.nd.android.slp.teacher.intf;

import android.os.SystemClock;
import android.view.View;

import com.nd.sdp.slp.sdk.teacer.intf.ARepeatClickListener;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

/**
 * 全局防重复点击
 *
 */
public abstract class OnGlobalRepeatClickListener extends ARepeatClickListener {

    private long lastClickTime = 0L;

    @Override
    public boolean isRepeatClick(View view) {
        long currClickTime = SystemClock.elapsedRealtime();
        boolean isRepeatClick = currClickTime - lastClickTime < clickRepeatInterval;
        if (isRepeatClick) {
            LogUtil.w("OnGlobalRepeatClickListener", "repeatClick From last normal click to current click interval is " + (currClickTime - lastClickTime) + "ms");
        } else {
            // Only accepted clicks move the timestamp, so a burst of repeats does not extend the
            // blocked window.
            lastClickTime = currClickTime;
        }
        return isRepeatClick;
    }
}
