/*
 * Dot page indicator: getLayout inflates a layout holding a PageIndicatorView set to the dot count
 * given at construction. The three page callbacks then pass position and scroll state straight to
 * that view and ignore the data argument.
 */
package com.nd.sdp.android.ele.indicator;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;

/**
 * 圆点指示器
 *
 */
public class CycleIndicator implements Indicator {
    private int mSize;
    /**
     * Set only by getLayout, and the page callbacks dereference it, so getLayout must be called
     * before any of them.
     */
    private PageIndicatorView mIndicatorView;

    /**
     * 构造方法
     *
     * @param size 圆点个数
     */
    public CycleIndicator(int size) {
        this.mSize = size;
    }

    @Override
    public View getLayout(Context context, ViewGroup parent) {
        // Inflated with attachToRoot false, so the caller adds the returned view to parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.e_indicator_layout, parent, false);
        mIndicatorView = (PageIndicatorView) view.findViewById(R.id.indicator);
        mIndicatorView.setCount(mSize);
        return view;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels, Object data) {
        mIndicatorView.onPageScrolled(position,positionOffset,positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position, Object data) {
        mIndicatorView.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mIndicatorView.onPageScrollStateChanged(state);
    }
}
