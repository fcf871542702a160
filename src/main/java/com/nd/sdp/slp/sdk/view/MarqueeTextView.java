/*
 * A single-line TextView whose text scrolls as a marquee, repeating without end, when it is wider
 * than the view. Reporting itself always focused lets the marquee run while another view holds
 * focus.
 */
package com.nd.sdp.slp.sdk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line title that scrolls when it is too long for its place.
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the marquee repeat forever.
        setMarqueeRepeatLimit(-1);
    }

    /** Scrolls without needing focus. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
