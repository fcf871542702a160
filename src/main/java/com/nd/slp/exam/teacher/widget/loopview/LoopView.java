/*
 * All drawing and touch handling work from three pieces of state: the item list, the selected
 * index and the loop flag. clamp maps any index into the list, wrapping around when looping or
 * pinning at the ends otherwise. Row height is the view height divided by the visible count. A
 * drag sets the selection from the total distance moved since the finger went down, and the
 * listener is called when the finger lifts or the gesture is cancelled.
 */
package com.nd.slp.exam.teacher.widget.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the selected item sits in the middle row between two lines, the others
 * above and below it; dragging moves the selection one row per row height, and the listener hears
 * the item chosen when the finger lifts. setNotLoop keeps the wheel from wrapping around.
 */
public class LoopView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private List<String> mItems = new ArrayList<String>();
    /**
     * Kept odd by setItemsVisibleCount, so the selected row has equal numbers of rows above and
     * below it.
     */
    private int mVisibleCount = 7;
    private boolean mLoop = true;
    private int mSelected;
    private float mDownY;
    private int mDownSelected;
    private OnItemSelectedListener mListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.parseColor("#AFAFAF"));
        mTextPaint.setTextSize(16 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(Color.parseColor("#333333"));
        mCenterPaint.setTextSize(18 * density);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#CCCCCC"));
    }

    public void setNotLoop() {
        mLoop = false;
    }

    public void setItems(List<String> items) {
        // A null list becomes an empty one. The selection goes back to 0 because the old index may
        // be outside the new list.
        mItems = items == null ? new ArrayList<String>() : items;
        mSelected = 0;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // An even count is raised by one. For example, 6 becomes 7, which gives 3 rows on each
        // side of the centre.
        mVisibleCount = count % 2 == 0 ? count + 1 : count;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        // Positions outside the list are ignored and the selection stays unchanged.
        if (position >= 0 && position < mItems.size()) {
            mSelected = position;
            invalidate();
        }
    }

    public int getSelectedItem() {
        return mSelected;
    }

    public String getSelectedItemText() {
        // Returns an empty string for an empty list instead of throwing.
        return mItems.isEmpty() ? "" : mItems.get(mSelected);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private float rowHeight() {
        // Before layout the height is 0, so the row height falls back to twice the centre text
        // size. After layout, a height of 700 with 7 rows gives rows of 100.
        return getHeight() > 0 ? (float) getHeight() / mVisibleCount : mCenterPaint.getTextSize() * 2;
    }

    private int clamp(int index) {
        int size = mItems.size();
        if (size == 0) {
            return 0;
        }
        if (mLoop) {
            // Java's % can return a negative number, so size is added before a second %. For
            // example, size 5 and index -2 give -2, then 3, then 3.
            return ((index % size) + size) % size;
        }
        // Without looping the index is pinned to 0..size-1. For example, -2 becomes 0 and 9 with
        // size 5 becomes 4.
        return Math.max(0, Math.min(size - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height, the view asks for twice the centre text size per visible row,
        // which matches the fallback row height in rowHeight.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (mCenterPaint.getTextSize() * 2 * mVisibleCount);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // The two lines mark the top and bottom of the centre row.
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, mLinePaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, mLinePaint);
        int half = mVisibleCount / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = mSelected + offset;
            // Without looping, slots before the first item or after the last are left blank
            // instead of wrapping around.
            if (mItems.isEmpty() || (!mLoop && (index < 0 || index >= mItems.size()))) {
                continue;
            }
            Paint paint = offset == 0 ? mCenterPaint : mTextPaint;
            // ascent is negative, so subtracting half of descent plus ascent centres the glyphs
            // vertically on the row's y.
            float y = centerY + offset * row - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(mItems.get(clamp(index)), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownSelected = mSelected;
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The index is computed from the down position each time, so rounding errors do
                // not build up. An upward drag of 250 px with 100 px rows gives round(2.5) = 3,
                // which moves the selection 3 items forward.
                mSelected = clamp(mDownSelected + Math.round((mDownY - event.getY()) / rowHeight()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Gives touch handling back to the parent. The listener then fires once per
                // gesture, even when the selection did not change.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null && !mItems.isEmpty()) {
                    mListener.onItemSelected(mSelected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
