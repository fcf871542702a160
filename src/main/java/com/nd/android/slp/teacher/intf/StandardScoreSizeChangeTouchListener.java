/*
 * Drag-to-resize handler for the score-standard panel: dragging up makes the panel taller and
 * dragging down makes it shorter, clamped between minHeight and maxHeight. The constructor caches
 * the view's layout params, so the view must already have them, and each move writes the new
 * height back through them.
 */
package com.nd.android.slp.teacher.intf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nd.android.slp.teacher.utils.LogUtil;

/**
 * 评分标准大小设置
 */
public class StandardScoreSizeChangeTouchListener implements View.OnTouchListener {

    private int lastY;
    private ViewGroup.LayoutParams layoutParams;
    private final int maxHeight;
    private final int minHeight;
    private View standardScoreView;

    public StandardScoreSizeChangeTouchListener(View standardScoreView, int maxHeight, int minHeight) {
        this.standardScoreView = standardScoreView;
        this.layoutParams = standardScoreView.getLayoutParams();
        this.maxHeight = maxHeight;
        this.minHeight = minHeight;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int ea = event.getAction();
        LogUtil.i("TAG", "Touch:" + ea);
        switch (ea) {
            case MotionEvent.ACTION_DOWN:
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The height changes by the opposite of the finger's vertical movement since the
                // last event; e.g. at height 300, a move up by 20 px gives dy of -20 and a new
                // height of 320.
                int dy = (int) event.getRawY() - lastY;
                int top = standardScoreView.getHeight() - dy;
                if (top < minHeight) {
                    top = minHeight;
                } else if (top > maxHeight) {
                    top = maxHeight;
                }
                lastY = (int) event.getRawY();
                layoutParams.height = top;
                standardScoreView.setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                standardScoreView.requestLayout();
                break;
        }
        return false;
    }
}
