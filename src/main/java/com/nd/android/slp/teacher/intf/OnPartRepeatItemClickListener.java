/*
 * Repeat-click check for adapter items that keeps a separate last-accepted time for each view id.
 * A quick second click on the same id is a repeat, while clicks on other ids still pass.
 */
package com.nd.android.slp.teacher.intf;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

/**
 * 部分item防止连续点击的OnItemClickListener
 * <p/>
 */
public abstract class OnPartRepeatItemClickListener extends ARepeatItemClickListener {
    /**
     * Keyed by view.getId(), so item views that share an id, or have none, share one entry.
     */
    private SparseArray<Long> clickTimes = new SparseArray<>();

    @Override
    public boolean isRepeatItemClick(View view) {

        long currClickTime = SystemClock.elapsedRealtime();
        long lastClickTime;
        boolean isRepeatClick;
        Long lastClickTimeRaw = clickTimes.get(view.getId());
        // The first click seen for an id is never a repeat; it only records the time.
        if (lastClickTimeRaw == null) {
            clickTimes.put(view.getId(), currClickTime);
            isRepeatClick = false;
        } else {
            lastClickTime = lastClickTimeRaw;
            isRepeatClick = (currClickTime - lastClickTime < clickRepeatInterval);
            if (isRepeatClick) {
                LogUtil.w("OnGlobalRepeatClickListener", "repeatClick From last normal click to current click interval is " + (currClickTime - lastClickTime) + "ms");
            } else {
                clickTimes.put(view.getId(), currClickTime);
            }
        }

        return isRepeatClick;
    }
}
