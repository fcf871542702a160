/*
 * A button that keeps a saved visibility apart from the one it currently shows, and passes size
 * changes to one listener. A screen saves its chosen visibility with setVisibility(v, true); a
 * loading or error state hides the button with setVisibility(v, false); restoreVisibleState puts
 * the saved one back. For example, VISIBLE saved, then GONE unsaved, then restore shows it again.
 */
package com.nd.sdp.slp.sdk.teacer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.nd.sdp.slp.sdk.teacer.intf.OnSizeChangeListener;

/**
 * A title-bar button that remembers the visibility its screen chose, so that it can come back
 * after a loading or error state hid it, and tells its listener when its size changes.
 */
public class VisibleStateButton extends Button {
    /**
     * Initialized after the superclass constructor has applied the XML attributes, so it starts as
     * the visibility the layout gave.
     */
    private int mSavedVisibility = getVisibility();
    private OnSizeChangeListener mListener;

    public VisibleStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the visibility and, if save is set, keeps it for {@link #restoreVisibleState()}. */
    public void setVisibility(int visibility, boolean save) {
        if (save) {
            mSavedVisibility = visibility;
        }
        setVisibility(visibility);
    }

    public void restoreVisibleState() {
        // Goes through the one-argument setVisibility, which leaves the saved value as it is.
        setVisibility(mSavedVisibility);
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Size is applied before the listener is told; with no listener set, nothing else happens.
        super.onSizeChanged(w, h, oldw, oldh);
        if (mListener != null) {
            mListener.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
