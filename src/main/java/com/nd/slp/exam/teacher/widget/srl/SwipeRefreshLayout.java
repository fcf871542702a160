/*
 * Adds no behaviour to the support library's SwipeRefreshLayout. Both constructors only pass
 * through, and the second one is the one layout inflation uses.
 */
package com.nd.slp.exam.teacher.widget.srl;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh container of the teacher exam lists.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
