package com.nd.ele.android.exp.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in (maker's e-learning exam player): covers a page while it loads, or tells it failed
 * (a tap retries) or has nothing to show; hidden otherwise.
 */
public class LoadingAndTipView extends FrameLayout {
    private final ProgressBar progress;
    private final TextView tip;

    public interface ClickRetryListener {
        void onRetry();
    }

    public LoadingAndTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(Color.DKGRAY);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void showLoadingView() {
        setVisibility(VISIBLE);
        progress.setVisibility(VISIBLE);
        tip.setVisibility(GONE);
    }

    public void dismissLoadingView() {
        setVisibility(GONE);
    }

    public void showFail(String message, final ClickRetryListener retry) {
        show(message == null ? "加载失败" : message);
        tip.setOnClickListener(retry == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                retry.onRetry();
            }
        });
    }

    public void showEmpty() {
        show("暂无数据");
        tip.setOnClickListener(null);
    }

    private void show(String message) {
        setVisibility(VISIBLE);
        progress.setVisibility(GONE);
        tip.setVisibility(VISIBLE);
        tip.setText(message);
    }
}
