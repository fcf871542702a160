/*
 * Throttles clicks per view id, so different child views sharing this listener are judged apart.
 * For each id it keeps the time of the last normal click; a click closer than clickRepeatInterval
 * to it is a repeat and leaves that time unchanged.
 */
package com.nd.sdp.slp.sdk.teacer.intf;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

/**
 * 对于一个view内所有的子view，可以同时进行点击，不过对于每个的点击都会屏蔽掉重复点击
 */
public abstract class OnPartRepeatClickListener extends ARepeatClickListener {

    private SparseArray<Long> clickTimes = new SparseArray<>();

    @Override
    public boolean isRepeatClick(View v) {
        Long currentClickTime = SystemClock.elapsedRealtime();
        Long lastClickTime = clickTimes.get(v.getId());
        boolean isRepeatClick = false;
        // With 500 ms: a normal click at 1000, then 1300 is a repeat and 1000 stays stored, so
        // 1600 is normal again.
        if (lastClickTime != null && (currentClickTime - lastClickTime) < clickRepeatInterval) {
            LogUtil.w("OnGlobalRepeatClickListener", "repeatClick From last normal click to current click interval is " + (currentClickTime - lastClickTime) + "ms");
            isRepeatClick = true;
        } else {
            clickTimes.put(v.getId(), currentClickTime);
        }
        return isRepeatClick;
    }

    /**
     * 正常点击事件
     *
     * @param v
     */
    @Override
    public abstract void onNormalClick(View v);
}
