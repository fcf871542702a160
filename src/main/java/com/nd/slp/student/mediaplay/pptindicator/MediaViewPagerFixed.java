/*
 * A ViewPager that catches IllegalArgumentException thrown from its own touch handling and then
 * reports the event as neither handled nor intercepted. Any other exception still propagates.
 */
package com.nd.slp.student.mediaplay.pptindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放大缩放图片页的 ViewPager：多指缩放时 ViewPager 可能因指针序号失效抛出 IllegalArgumentException，此处忽略该次事件
 */
public class MediaViewPagerFixed extends ViewPager {

    public MediaViewPagerFixed(Context context) {
        super(context);
    }

    public MediaViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not take this event away from its children.
            return false;
        }
    }
}
