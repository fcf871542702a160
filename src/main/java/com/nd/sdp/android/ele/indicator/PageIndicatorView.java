/*
 * Draws a centred row of dots sized from the view height: the selected page's dot in opaque white
 * and the rest in half-transparent white. setCount and onPageSelected change what is drawn and
 * invalidate the view so onDraw repaints.
 */
package com.nd.sdp.android.ele.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * E-learning pager indicators, written from its callers: a row of dots, the selected one filled.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Minimum height is 16dp, so at density 2 the dots get a radius of at least 8px.
        setMinimumHeight((int) (16 * getResources().getDisplayMetrics().density));
    }

    public void setCount(int count) {
        // The selection is kept as it is, so if it lies beyond the new count no dot is filled.
        this.count = count;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // The modulo wraps positions past the dot count: position 5 with 3 dots selects dot 2;
        // with no dots the selection stays 0 and nothing is drawn.
        selected = count == 0 ? 0 : position % count;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        // Dots have radius height/4 and centres 4 radii apart, so the row spans (4·count−2) radii;
        // height 32, width 200 and 3 dots give radius 8, a row of 80, and centres at (200−80)/2+8
        // = 68, then 100 and 132.
        float start = (getWidth() - (count * 4 - 2) * radius) / 2 + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
            canvas.drawCircle(start + i * 4 * radius, getHeight() / 2f, radius, paint);
        }
    }
}
