package com.nd.ele.android.exp.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in (maker's e-learning exam player): lays its children out in rows that wrap (the
 * wefika flow layout).
 */
public class FlowLayout extends com.wefika.flowlayout.FlowLayout {
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
