package com.nd.schoollife.ui.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.schoollife.ui.common.task.CallStyle;

/**
 * Stand-in (maker's schoollife/forum UI): a list refreshed by pulling down and continued by
 * scrolling to its end (as the action mode allows); its footer says when there is no more.
 */
public class CustomPullToRefreshListView extends PullToRefreshListView {

    public enum ActionMode {
        PULL_DOWN, PULL_UP, BOTH
    }

    public interface PullToActionListener {
        void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView);

        void onPullUpToLoadMore(PullToRefreshBase<ListView> refreshView);
    }

    private ActionMode actionMode = ActionMode.PULL_DOWN;
    private PullToActionListener listener;
    private AbsListView.OnScrollListener scrollListener;
    private final TextView noMoreText;
    private boolean footerShown;
    private boolean loadingMore;
    private CallStyle pageCtrlAction;

    public CustomPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        noMoreText = new TextView(context);
        noMoreText.setText(R.string.forum_no_more_data);
        noMoreText.setVisibility(View.GONE);
        setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (listener != null && actionMode != ActionMode.PULL_UP) {
                    listener.onPullDownToRefresh(refreshView);
                } else {
                    onRefreshComplete();
                }
            }
        });
        getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, first, visible, total);
                }
                if (total > 0 && first + visible >= total && !loadingMore && listener != null
                        && actionMode != ActionMode.PULL_DOWN && noMoreText.getVisibility() != View.VISIBLE
                        && view.getChildCount() > 0 && view.getChildAt(view.getChildCount() - 1).getBottom() > view.getHeight()) {
                    loadingMore = true;
                    listener.onPullUpToLoadMore(CustomPullToRefreshListView.this);
                }
            }
        });
    }

    public void setActionMode(ActionMode actionMode) {
        this.actionMode = actionMode;
    }

    public void setPullToActionListerner(PullToActionListener listener) {
        this.listener = listener;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    /** Why the list loads now (a refresh starts over, a next page continues). */
    public void setPageCtrlAction(CallStyle callStyle) {
        pageCtrlAction = callStyle;
    }

    /** Shows that the list refreshes (the page starts the loading itself). */
    public void setRefreshing() {
        showRefreshView();
    }

    public void onLoadMoreComplate() {
        loadingMore = false;
    }

    public TextView getNoMoreDataToLoadText() {
        if (!footerShown) {
            getRefreshableView().addFooterView(noMoreText, null, false);
            footerShown = true;
        }
        return noMoreText;
    }

    /** Takes the "no more" footer away. */
    public void removeFootView() {
        if (footerShown) {
            getRefreshableView().removeFooterView(noMoreText);
            footerShown = false;
        }
    }
}
