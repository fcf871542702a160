package com.nd.ele.android.exp.common.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in (maker's e-learning exam player): a swipe-to-refresh layout that also asks for more
 * when its list is scrolled to the end.
 */
public class SwipeRefreshLayoutPlus extends SwipeRefreshLayout {
    private OnLoadMoreListener loadMoreListener;
    private boolean loadingMore;

    public interface OnLoadMoreListener {
        void onLoadingMore();
    }

    public SwipeRefreshLayoutPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !loadingMore && loadMoreListener != null && !recyclerView.canScrollVertically(1)) {
                        loadMoreListener.onLoadingMore();
                    }
                }
            });
        }
    }
}
