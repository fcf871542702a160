/*
 * Adds a gap after items of a RecyclerView and paints it as a divider: getItemOffsets reserves the
 * space and onDraw fills the same rectangle, both asking hasDivider so the last item gets one only
 * with withFooter(true). The with methods set orientation, thickness, colour and footer and return
 * this so they can be chained. Nothing here requests a new layout, so changes made after the
 * decoration is added show only at the next layout pass.
 */
package com.nd.android.slp.teacher.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider of a colour and thickness between the items of a list; withFooter(true) also
 * draws one after the last item.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private int mOrientation = LinearLayoutManager.VERTICAL;
    /**
     * Thickness in pixels, 1 by default, used as given and not converted from dp.
     */
    private int mDividerUnit = 1;
    private boolean mFooter;

    public ListItemDecoration(Context context) {
        mPaint.setColor(0xFFEDEDED);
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
        // Without an adapter the count is 0, so only footer mode gives dividers.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // An item gets a divider unless it has no adapter position or, without footer, it is the
        // last one: with 5 items, positions 0 to 3 always get one and position 4 only in footer
        // mode.
        return position != RecyclerView.NO_POSITION && (mFooter || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerUnit);
        } else {
            outRect.set(0, 0, mDividerUnit, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children now laid out are visited; each rectangle starts at the child's bottom or
        // right edge, matching the space reserved in getItemOffsets.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDividerUnit, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerUnit, child.getBottom(), mPaint);
            }
        }
    }
}
