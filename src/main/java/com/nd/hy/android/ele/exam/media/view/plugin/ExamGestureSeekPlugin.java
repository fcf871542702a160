/*
 * Video plugin that turns a horizontal drag over its view into a seek. On release, the drag
 * distance as a share of the view's width is applied to the whole video length. While disabled,
 * touches pass through untouched.
 */
package com.nd.hy.android.ele.exam.media.view.plugin;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.sdp.ele.android.video.VideoPlugin;

/**
 * 手势拖动进度：横向滑过整个画面宽度即跨过整段视频；考试规则禁止拖动时 setEnable(false)。
 */
public class ExamGestureSeekPlugin extends VideoPlugin {
    private boolean mEnable = true;
    private float mDownX;

    public ExamGestureSeekPlugin(PluginContext context, PluginEntry pluginEntry) {
        super(context, pluginEntry);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = super.onCreateView(inflater);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false while disabled lets other handlers take the touch; the
                // zero-width check avoids dividing by a zero width.
                if (!mEnable || v.getWidth() == 0) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mDownX = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: a width of 1000, a drag of 250 and a length of 200000 add 0.25 ×
                    // 200000 = 50000 to the current time; a leftward drag subtracts instead.
                    long target = getTime() + (long) ((event.getX() - mDownX) / v.getWidth() * getLength());
                    // The target is clamped to lie between 0 and the length.
                    getVideoPlayer().seekTo(Math.max(0, Math.min(target, getLength())));
                }
                // Consuming ACTION_DOWN is what lets this view receive the later ACTION_UP.
                return true;
            }
        });
        return view;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }
}
