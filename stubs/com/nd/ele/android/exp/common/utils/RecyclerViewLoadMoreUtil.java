package com.nd.ele.android.exp.common.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.nd.ele.android.exp.common.widget.RecyclerViewHeaderFooterAdapter;

/**
 * Stand-in (maker's e-learning exam player): asks for the next page when a list is scrolled to its
 * end, and shows the list's bottom state (1 loading, 2 no more, 3 more to load).
 */
public class RecyclerViewLoadMoreUtil {
    private final TextView footer;
    private LoadMoreListener listener;
    private int state = 3;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public RecyclerViewLoadMoreUtil(Context context, RecyclerView recyclerView, RecyclerViewHeaderFooterAdapter adapter) {
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        adapter.addFooter(footer);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && state == 3 && listener != null && !view.canScrollVertically(1)) {
                    setBottomState(1);
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    public void setBottomState(int state) {
        this.state = state;
        footer.setText(state == 1 ? "加载中…" : state == 2 ? "没有更多了" : "");
    }
}
