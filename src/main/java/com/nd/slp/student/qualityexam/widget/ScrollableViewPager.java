/*
 * Wraps ViewPager so that one flag decides whether touch input reaches it at all.
 */
package com.nd.slp.student.qualityexam.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A view pager whose swiping can be turned off, so the pages change only from code.
 */
public class ScrollableViewPager extends ViewPager {
    private boolean mNoScroll;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the flag is set, this returns false without calling the super method, so drags
        // neither scroll the pager nor are consumed; setCurrentItem still changes pages from code.
        return !mNoScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here also keeps the pager from taking touches away from its children
        // while swiping is off.
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }
}
