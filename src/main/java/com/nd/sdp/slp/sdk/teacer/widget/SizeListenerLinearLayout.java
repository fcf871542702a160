/*
 * A LinearLayout that passes every size change on to one listener.
 */
package com.nd.sdp.slp.sdk.teacer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.nd.sdp.slp.sdk.teacer.intf.OnSizeChangeListener;

/**
 * A LinearLayout that tells its listener when its size changes.
 */
public class SizeListenerLinearLayout extends LinearLayout {
    private OnSizeChangeListener mListener;

    public SizeListenerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is held; a new one replaces the old, and null removes it.
     */
    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base class runs first, so the listener sees a layout that already has its new size.
        super.onSizeChanged(w, h, oldw, oldh);
        if (mListener != null) {
            mListener.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
