/*
 * A ViewPager nested inside a scrolling parent. On touch down it stops the parent from
 * intercepting, so swipes page this pager. While moving, it lets the parent take over when the
 * first or last page is shown.
 */
package com.nd.slp.student.exam.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.nd.sdp.slp.common.utils.Log;

public class ChildViewPager extends ViewPager {
    private final String TAG = getClass().getSimpleName();
    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture from its start so the parent does not take it on the first
                // move.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE: {
                // 在首页或末页时允许父容器拦截滑动
                int curPosition = getCurrentItem();
                int count = getAdapter().getCount();
                Log.i(TAG, "curPosition:=" + curPosition);
                // A one-page adapter has position 0 equal to count - 1, so the parent can always
                // intercept. getAdapter() must be set before touches arrive.
                if (curPosition == count - 1 || curPosition == 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
