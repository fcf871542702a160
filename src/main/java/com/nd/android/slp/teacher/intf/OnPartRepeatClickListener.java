/*
 * Tracks clicks per view id on the elapsed-realtime clock and reports a click as a repeat when it
 * comes within clickRepeatInterval of the last normal click on that id.
 */
package com.nd.android.slp.teacher.intf;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import com.nd.android.slp.teacher.utils.LogUtil;

/**
 * 任意一个控件不间断重复点击, 重复点击回调
 * 基类处理, 避免果断重复点击
 */
public abstract class OnPartRepeatClickListener extends ARepeatClickListener {

    private SparseArray<Long> clickTimes = new SparseArray<>();

    public OnPartRepeatClickListener() {
        super();
    }

    @Override
    public boolean isRepeatClick(View v) {
        Long currentClickTime = SystemClock.elapsedRealtime();
        Long lastClickTime = clickTimes.get(v.getId());
        if (lastClickTime != null) {
            if (currentClickTime - lastClickTime < clickRepeatInterval) {
                LogUtil.w("OnGlobalRepeatClickListener", "repeatClick From last normal click to current click interval is "
                        + (currentClickTime - lastClickTime) + "ms");
                return true;
            }
        }
        // Only normal clicks store their time, so with 500 ms, taps at 0, 300 and 600 ms are
        // normal, repeat, normal.
        clickTimes.put(v.getId(), currentClickTime);
        return false;
    }

    public abstract void onNormalClick(View v);
}
