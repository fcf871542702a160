/*
 * Routes each adapter-view item click to onNormalItemClick or onRepeatItemClick, based on the
 * subclass's isRepeatItemClick answer for the clicked view. Subclasses supply that check, usually
 * by comparing click times against clickRepeatInterval, which defaults to 500 unless a constructor
 * sets it.
 */
package com.nd.android.slp.teacher.intf;

import android.view.View;
import android.widget.AdapterView;

import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

/**
 * 防止列表连续点击的抽象类
 *
 */
public abstract class ARepeatItemClickListener implements AdapterView.OnItemClickListener {

    private final int DEFAULT_CLICK_INTERVAL = 500;
    protected int clickRepeatInterval = DEFAULT_CLICK_INTERVAL;

    public ARepeatItemClickListener() {
        super();
    }

    public ARepeatItemClickListener(int repeatInterval) {
        super();
        this.clickRepeatInterval = repeatInterval;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (isRepeatItemClick(view)) {
            LogUtil.d("ARepeatClickListener", "onRepeatClick");
            onRepeatItemClick(adapterView, view, position, id);
        } else {
            LogUtil.d("ARepeatClickListener", "onNormalClick");
            onNormalItemClick(adapterView, view, position, id);
        }
    }

    public abstract boolean isRepeatItemClick(View view);

    public abstract void onNormalItemClick(AdapterView<?> adapterView, View view, int position, long id);

    /**
     * Does nothing by default, so repeated clicks are dropped unless a subclass overrides this.
     */
    public void onRepeatItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }
}
