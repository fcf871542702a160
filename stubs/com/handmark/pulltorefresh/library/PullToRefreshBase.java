/*
 * Built on SwipeRefreshLayout, whereas the library's PullToRefreshBase is a LinearLayout that
 * draws its own header and footer loading layouts.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in (Android-PullToRefresh, served only as an apklib of sources): a view that refreshes its
 * content when pulled down, here on the support library's swipe-to-refresh layout. A refresh
 * started by code ({@link #setRefreshing(boolean)}) shows the spinner and calls the listener, as
 * a pull does; {@link #onRefreshComplete()} hides the spinner.
 */
public abstract class PullToRefreshBase<T extends View> extends SwipeRefreshLayout {
    private final T refreshableView;
    private OnRefreshListener<T> listener;

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callRefreshListener();
            }
        });
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    /** Shows the refresh indicator without starting a refresh. */
    public void showRefreshView() {
        super.setRefreshing(true);
    }

    /** Starts a refresh from code; the scroll flag only matters for the animation. */
    @Override
    public void setRefreshing(boolean doScroll) {
        super.setRefreshing(true);
        callRefreshListener();
    }

    public void onRefreshComplete() {
        super.setRefreshing(false);
    }

    private void callRefreshListener() {
        if (listener != null) {
            listener.onRefresh(this);
        }
    }
}
