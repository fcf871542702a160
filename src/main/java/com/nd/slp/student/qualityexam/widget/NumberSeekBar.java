/*
 * Draws the current value as white text beside the seek bar's thumb, offset by a minimum so the
 * shown value starts at mMin rather than zero. setProgress subtracts mMin before storing, and
 * onDraw and getProgressShown add it back. On each draw, calcThumbCenter reads the drawable stored
 * by setThumb to size and place the text.
 */
package com.nd.slp.student.qualityexam.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.nd.slp.student.htmltext.MixedUtils;

public class NumberSeekBar extends SeekBar {
	private Paint mPaint;
	private Drawable mThumb;
	private int mOffset;
	/**
	 * With the default of 1, setProgress(5) stores 4 and the bar shows 5.
	 */
	private int mMin = 1;
	private Rect mThumbBounds;

	@TargetApi(21)
	public NumberSeekBar(Context context, AttributeSet attrs, int defStyleAttr,
						 int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public NumberSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public NumberSeekBar(Context context) {
		super(context);
		init(context);
	}

	public NumberSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context){

		initPaint();
		// This is the horizontal gap in pixels between the thumb centre and the text.
		mOffset = MixedUtils.dpToPx(context, 16);
	}

	/**
	 * This reads the max already set, so setMax must come first; for example, max 10 with min 1
	 * becomes 9, and progress 0..9 shows as 1..10.
	 */
	public void setMinValue(int min){
		mMin = min;
		//同步更新最大值
		setMax(getMax() - mMin);
		//主动调用onDraw, 更新numberView
		postInvalidate();
	}

	private void initPaint() {
		if (mPaint == null) {
			mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mPaint.setColor(Color.WHITE);
			mPaint.setStrokeWidth(1);
			mPaint.setTextAlign(Paint.Align.CENTER);
		}
	}

	@Override
	public void setThumb(Drawable thumb) {
		super.setThumb(thumb);
		mThumb = thumb;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		calcThumbCenter();
		//自动计算基线坐标使字体在垂直方向居中
		Paint.FontMetrics metrics = mPaint.getFontMetrics();
		float fontHeight = metrics.descent - metrics.ascent;
		float offsetY = metrics.descent - fontHeight / 2;
		// For example, ascent -12 and descent 4 give a height of 16 and offsetY of -4, so the
		// baseline sits 4 px below the thumb centre.
		float baseLineY = mThumbBounds.centerY() - offsetY;
		canvas.drawText(getProgress() + mMin + "", mThumbBounds.centerX() + mOffset,
			baseLineY, mPaint);
	}

	@Override
	public synchronized void setProgress(int progress) {
		// Callers pass the shown value, not the stored one.
		super.setProgress(progress - mMin);
	}

	public void calcThumbCenter(){
		mThumbBounds = mThumb.getBounds();
		// A 40 px thumb gives 24 px text.
		int thumbHeight = mThumbBounds.bottom - mThumbBounds.top;
		//字体大小与thumb直径成比例关系
		mPaint.setTextSize((float) (thumbHeight * 0.6));
	}

	public int getProgressShown(){
		return getProgress() + mMin;
	}
}
