/*
 * Draws a filled circle, centred and as wide as the shorter side of the view, in a colour that
 * callers set.
 */
package com.nd.android.slp.teacher.widget.knowledgemap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round dot in the colour of a knowledge point's status.
 */
public class IndicateDotView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Grey until setUnSelectColor is called.
     */
    private int mUnSelectColor = Color.GRAY;

    public IndicateDotView(Context context) {
        super(context);
    }

    public IndicateDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param color a colour value, not a resource id
     */
    public void setUnSelectColor(int color) {
        // Only the colour is stored; nothing here calls invalidate, so the new colour appears at
        // the next redraw.
        mUnSelectColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mUnSelectColor);
        // A 40 by 20 view gets a circle of radius 10 centred at (20, 10).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, mPaint);
    }
}
