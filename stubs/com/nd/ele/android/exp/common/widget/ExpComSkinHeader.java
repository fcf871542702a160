package com.nd.ele.android.exp.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in (maker's e-learning exam player): the page header in the app's skin (one look here).
 */
public class ExpComSkinHeader extends ExpComSimpleHeader {
    public ExpComSkinHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
