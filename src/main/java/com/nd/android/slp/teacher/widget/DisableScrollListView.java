/*
 * A ListView that measures itself to the summed height of all its rows. setMeasurable(false)
 * freezes both its measured size and its child layout.
 */
package com.nd.android.slp.teacher.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 为了完整显示所有item而不滚动
 */
public class DisableScrollListView extends ListView {

    private static final String TAG = "DisableScrollListView";

    private int mMeasuredWidth;

    private int mMeasuredHeight;

    private boolean mMeasurable = true;

    public DisableScrollListView(Context context) {
        super(context);
    }

    public DisableScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public DisableScrollListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setMeasurable(boolean measurable) {
        mMeasurable = measurable;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMeasurable) {
            // With AT_MOST and a huge size, ListView adds up all the row heights; the shift keeps
            // the size within the bits MeasureSpec reserves for it.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            mMeasuredWidth = getMeasuredWidth();
            mMeasuredHeight = getMeasuredHeight();
        } else {
            // Reuses the last measured size; before any measurable pass this is 0 by 0.
            setMeasuredDimension(mMeasuredWidth, mMeasuredHeight);
        }
    }

    @Override
    protected void layoutChildren() {
        // Rows are not laid out again while measuring is frozen.
        if (mMeasurable) {
            super.layoutChildren();
        }
    }
}
