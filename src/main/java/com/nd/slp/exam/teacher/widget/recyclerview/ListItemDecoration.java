/*
 * A builder-style RecyclerView decoration. getItemOffsets reserves the divider space and onDraw
 * paints it. Both ask hasDivider, so space and paint always agree.
 */
package com.nd.slp.exam.teacher.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider of the given thickness and colour between list items (below each, or right of
 * each for orientation 0); the last item gets one only withFooter(true).
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    /**
     * 1 means vertical, with the divider below each item. Any other value puts it to the right.
     */
    private int mOrientation = 1;
    /**
     * Divider thickness in pixels. It is used both as the offset and as the painted rectangle's
     * size.
     */
    private int mDividerUnit = 1;
    private boolean mFooter;

    public ListItemDecoration(Context context) {
        mPaint.setStyle(Paint.Style.FILL);
    }

    public ListItemDecoration withOrientation(int orientation) {
        mOrientation = orientation;
        return this;
    }

    public ListItemDecoration withDividerUnit(int dividerUnit) {
        mDividerUnit = dividerUnit;
        return this;
    }

    public ListItemDecoration withDividerColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    public ListItemDecoration withFooter(boolean footer) {
        mFooter = footer;
        return this;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // NO_POSITION, for example for a view being removed, gets no divider. With 5 items,
        // positions 0 to 3 get one and position 4 gets one only when footer is on.
        return position != RecyclerView.NO_POSITION && (mFooter || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            // Resetting to zero matters because outRect may hold earlier values.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == 1) {
            outRect.set(0, 0, 0, mDividerUnit);
        } else {
            outRect.set(0, 0, mDividerUnit, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (mOrientation == 1) {
                // Paints exactly the strip that getItemOffsets reserved below the child.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDividerUnit, mPaint);
            } else {
                // Paints the strip reserved to the right of the child.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerUnit, child.getBottom(), mPaint);
            }
        }
    }
}
