/*
 * Lets a view be laid over a pager: it supplies its own layout and gravity, then hears the pager's
 * scroll, selection and scroll-state changes, with scroll and selection also carrying an untyped
 * data object.
 */
package com.nd.sdp.android.ele.indicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * E-learning pager indicators, written from its callers: an indicator laid over a pager, told of
 * the pager's moves.
 */
public interface Indicator {
    View getLayout(Context context, ViewGroup parent);

    int getGravity();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels, Object data);

    void onPageSelected(int position, Object data);

    void onPageScrollStateChanged(int state);
}
