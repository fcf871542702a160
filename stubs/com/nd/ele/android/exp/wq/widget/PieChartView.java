package com.nd.ele.android.exp.wq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.nd.ele.android.exp.wq.model.PieData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's e-learning wrong-question book): a ring chart of its slices with a title in
 * the middle.
 */
public class PieChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<PieData> slices = new ArrayList<PieData>();
    private String centerTitle = "";

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (200 * getResources().getDisplayMetrics().density));
    }

    public void setCenterTitle(String title) {
        centerTitle = title == null ? "" : title;
        invalidate();
    }

    public void setPieDataList(List<PieData> slices) {
        this.slices = slices == null ? new ArrayList<PieData>() : slices;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) * 0.8f;
        float stroke = size / 6;
        oval.set((getWidth() - size) / 2 + stroke / 2, (getHeight() - size) / 2 + stroke / 2,
                (getWidth() + size) / 2 - stroke / 2, (getHeight() + size) / 2 - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        float start = -90;
        for (PieData slice : slices) {
            paint.setColor(slice.getColor());
            canvas.drawArc(oval, start, slice.getPercent() * 360, false, paint);
            start += slice.getPercent() * 360;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(stroke / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerTitle, getWidth() / 2f, getHeight() / 2f, paint);
    }
}
