/*
 * ItemDecoration for linear lists. getItemOffsets reserves mDividerSize pixels after every child,
 * and onDraw fills that strip with a solid paint in the given colour. Any orientation value other
 * than VERTICAL is treated as horizontal, both for the gap and for the painting.
 */
package com.nd.slp.activroom.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider of the given size and colour after each item of a linear list: below it in a
 * vertical list, right of it in a horizontal one.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation  LinearLayoutManager.VERTICAL or HORIZONTAL
     * @param dividerSize  the divider's height (vertical) or width (horizontal), in pixels
     * @param colorRes     the divider's colour resource
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int colorRes) {
        mOrientation = orientation;
        mDividerSize = dividerSize;
        // The colour resource is resolved once here, so later resource changes do not reach the
        // paint.
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, and the last one gets a divider too.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Children of a RecyclerView carry RecyclerView.LayoutParams, which hold the margins
            // used below.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The strip starts past the child's bottom margin, where the reserved space
                // begins: with bottom 100, margin 8 and size 2 it covers 108 to 110.
                int top = child.getBottom() + params.bottomMargin;
                // The strip spans the list's width inside its left and right padding.
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerSize, mPaint);
            } else {
                // The horizontal case mirrors the vertical one, starting past the right margin and
                // spanning the height inside the top and bottom padding.
                int left = child.getRight() + params.rightMargin;
                canvas.drawRect(left, parent.getPaddingTop(), left + mDividerSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
