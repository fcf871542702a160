package com.nd.android.slp.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.nd.android.slp.teacher.intf.OnSizeChangeListener;

/**
 * A title-bar button that remembers the visibility its screen asked for, so a state layer can hide
 * it for a while and restoreVisibleState brings that visibility back.
 */
public class VisibleStateButton extends Button {

    private int mVisibleState = GONE;
    private OnSizeChangeListener mListener;

    public VisibleStateButton(Context context) {
        super(context);
    }

    public VisibleStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param remember true to keep this visibility as the one restoreVisibleState goes back to
     */
    public void setVisibility(int visibility, boolean remember) {
        if (remember) {
            mVisibleState = visibility;
        }
        setVisibility(visibility);
    }

    public void restoreVisibleState() {
        setVisibility(mVisibleState);
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mListener != null) {
            mListener.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
