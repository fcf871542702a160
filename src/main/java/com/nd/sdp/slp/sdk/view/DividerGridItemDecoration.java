/*
 * Gives each cell of a RecyclerView a gap to its right and below through getItemOffsets, then
 * paints the divider drawable into those gaps in onDraw.
 */
package com.nd.sdp.slp.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider under and to the right of each cell of a list or grid.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children attached at the moment are drawn, so off-screen items cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int h = mDivider.getIntrinsicHeight();
            int w = mDivider.getIntrinsicWidth();
            // The bottom strip runs w past the child's right edge so the corner under the right
            // strip is filled too. For a child from (0,0) to (100,50) and a 2 by 2 divider: bottom
            // (0,50,102,52), right (100,0,102,50).
            mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + w, child.getBottom() + h);
            mDivider.draw(c);
            mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + w, child.getBottom());
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves exactly the divider's size on the right and bottom, so the strips drawn in
        // onDraw lie in empty space.
        outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
    }
}
