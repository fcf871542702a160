/*
 * Round progress spinner that always runs indeterminately; its arrow flag can be switched at run
 * time.
 */
package com.nd.sdp.slp.sdk.teacer.thirdpart.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The round pull-to-refresh style spinner; with the arrow shown it turns like a refresh arrow.
 */
public class CircleProgressBar extends ProgressBar {
    private boolean mShowArrow;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indeterminate from the start, so it keeps turning without any progress value being set.
        setIndeterminate(true);
    }

    public void setShowArrow(boolean showArrow) {
        mShowArrow = showArrow;
        // Asks for a redraw so the arrow change shows at once.
        invalidate();
    }
}
