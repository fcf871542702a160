/*
 * Callback for ViewPager size changes, adding to its page change listener.
 */
package com.nd.android.slp.teacher.intf;

/**
 * Viewpage OnPageChangeListener的监听补充.
 * ViewPage的SIZE变化时
 */
public interface OnSizeChangeListener {

    void onSizeChanged(int current , int height , int xc , int yc);
}
