package com.app2m.widget.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Stand-in (app2m RecyclerViewExt widget): a RecyclerView that tells its listener when the list
 * scrolls up and when its last item comes into view (the cue to load the next page).
 */
public class RecyclerViewExt extends RecyclerView {
    private OnExtScrollListener mExtScrollListener;

    public RecyclerViewExt(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mExtScrollListener == null) {
                    return;
                }
                if (dy < 0) {
                    mExtScrollListener.onScrollUp();
                }
                LayoutManager manager = getLayoutManager();
                Adapter adapter = getAdapter();
                if (dy > 0 && manager instanceof LinearLayoutManager && adapter != null) {
                    int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    if (last >= 0 && last == adapter.getItemCount() - 1) {
                        mExtScrollListener.onLastItemVisible(last);
                    }
                }
            }
        });
    }

    public void setOnExtScrollListener(OnExtScrollListener listener) {
        mExtScrollListener = listener;
    }

    /** Scroll events of {@link RecyclerViewExt}. */
    public interface OnExtScrollListener {
        void onScrollUp();

        void onLastItemVisible(int lastItemPosition);
    }
}
