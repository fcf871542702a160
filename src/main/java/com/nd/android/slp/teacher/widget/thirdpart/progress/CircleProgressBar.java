package com.nd.android.slp.teacher.widget.thirdpart.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The round loading indicator of a screen; the arrow is the indeterminate spin.
 */
public class CircleProgressBar extends ProgressBar {

    private boolean mShowArrow;

    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowArrow(boolean showArrow) {
        mShowArrow = showArrow;
        setIndeterminate(showArrow);
    }

    public boolean isShowArrow() {
        return mShowArrow;
    }
}
