/*
 * ListView that handles every touch itself, mapping the finger to a row and reporting only
 * changes.
 */
package com.nd.slp.exam.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * The letter bar beside the student list: touching or sliding over it reports the letter row
 * under the finger, and lifting the finger reports that no letter is touched.
 */
public class IndexListView extends ListView {

    public interface OnLetterUpdateListener {
        void onLetterUpdate(int position);

        void onLetterNone();
    }

    private OnLetterUpdateListener mListener;
    /**
     * Remembers the last reported row, so holding a finger on one row reports it once. Resetting
     * on up lets the next touch report the same row again.
     */
    private int mLastPosition = INVALID_POSITION;

    public IndexListView(Context context) {
        super(context);
    }

    public IndexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mLastPosition = INVALID_POSITION;
            if (mListener != null) {
                mListener.onLetterNone();
            }
            // super.onTouchEvent is never called and every event is consumed, so the list neither
            // scrolls nor fires item clicks.
            return true;
        }
        // Sliding over rows 2, 3, 3 and then a gap reports 2 and 3 once each. The gap gives
        // INVALID_POSITION and leaves the last row unchanged.
        int position = pointToPosition((int) event.getX(), (int) event.getY());
        if (position != INVALID_POSITION && position != mLastPosition) {
            mLastPosition = position;
            if (mListener != null) {
                mListener.onLetterUpdate(position);
            }
        }
        return true;
    }
}
