package com.product.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in (maker's product UI): text with emotions and links; here a plain text view. */
public class ProTextView extends TextView {
    public ProTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
