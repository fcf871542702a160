/*
 * Wraps a SwipeRefreshLayout and a ListView inflated from one layout, and reports two kinds of
 * refresh to a single OnPullRefreshListener. Pulling down, or doAutoRefresh after 500 ms, calls
 * OnDownPullToRefresh. Coming to rest with the last row visible calls OnUpPullToRefresh. Load-more
 * and auto refresh set isLoading, which blocks both until onCompletedRefresh clears it, and mMode
 * decides which of the two are allowed.
 */
package com.nd.setting.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.nd.app.factory.slp.teacher.R;

public class PullToRefreshListView extends LinearLayout {
	private SwipeRefreshLayout mSwipeLayout;

	private ListView mListView;

	private boolean isLoading = false; // 正在加载

	private View mFootView;

	private int mYDown;

	private int mLastY;

	private int visibleLastIndex = 0; // 最后的可视项索引

	private OnPullRefreshListener mListener;

	/**
	 * The default DOWN_REFRESH keeps load-more off until setMode selects UP_REFRESH or BOTH.
	 * DISABLED turns off both auto refresh and load-more.
	 */
	private Mode mMode = Mode.DOWN_REFRESH;

	public enum Mode {
		DISABLED, UP_REFRESH, DOWN_REFRESH, BOTH;
	}

	public interface OnPullRefreshListener {
		public void OnDownPullToRefresh();

		public void OnUpPullToRefresh();
	}

	public PullToRefreshListView(Context context) {
		this(context, null, 0);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater.from(getContext()).inflate(
				R.layout.setting_pulltorefresh_layout, this);
		mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.pull_SwipeRefreshLayout);
		mListView = (ListView) findViewById(R.id.pull_listView);
		initRefreshListener();
		initListViewListener();
	}

	private void initRefreshListener() {
		mSwipeLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// The swipe gesture reaches the listener without consulting mMode or
						// isLoading.
						if (mListener != null) {
							mListener.OnDownPullToRefresh();
						}
					}
				});
	}

	private void initListViewListener() {
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The adapter count and the scroll positions both include any header rows, so they
				// stay aligned. With 20 rows, first visible 12 and 8 visible, visibleLastIndex is
				// 19, which equals lastIndex, so a load starts once scrolling is idle.
				int lastIndex = mListView.getAdapter().getCount() - 1;
				if (scrollState == SCROLL_STATE_IDLE
						&& visibleLastIndex == lastIndex && !isLoading
						&& isSupportUpRefresh()) {
					doLoadMore();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
			}
		});

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mYDown = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			mLastY = (int) event.getRawY();
			break;
		}
		// Only records raw Y positions; the touch result still comes from LinearLayout.
		return super.onTouchEvent(event);
	}

	private void doLoadMore() {
		if (mListener != null) {
			// isLoading is set before the listener runs, so further idle scroll events at the end
			// cannot start a second load. With no listener nothing happens and the flag stays
			// false.
			setLoading(true);
			mListener.OnUpPullToRefresh();
		}
	}

	private void setLoading(boolean loading) {
		isLoading = loading;

		if (isLoading) {
			mYDown = 0;
			mLastY = 0;
		}
	}

	public void setMode(Mode mode) {
		this.mMode = mode;
	}

	public void setAdapter(ListAdapter adapter) {
		mListView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mListView.setOnItemClickListener(listener);
	}

	public void setOnRefreshListener(OnPullRefreshListener listener) {
		this.mListener = listener;
	}

	public void addHeaderView(View headerView) {
		mListView.addHeaderView(headerView);
	}

	public SwipeRefreshLayout getSwipeRefreshLayout() {
		return mSwipeLayout;
	}

	public ListView getListView() {
		return mListView;
	}

	public void doAutoRefresh() {
		if (isSupportDownRefresh()) {
			// Runs 500 ms later, then shows the spinner, marks loading and calls the listener, in
			// that order.
			mSwipeLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mSwipeLayout != null) {
						mSwipeLayout.setRefreshing(true);
						setLoading(true);
						if (mListener != null) {
							mListener.OnDownPullToRefresh();
						}
					}

				}
			}, 500);
		}
	}

	/**
	 * Callers must invoke this after either refresh finishes. Until then isLoading stays true and
	 * blocks load-more and doAutoRefresh.
	 */
	public void onCompletedRefresh() {
		mSwipeLayout.setRefreshing(false);
		setLoading(false);
	}

	private boolean isSupportDownRefresh() {
		if (isLoading) {
			return false;
		}
		switch (mMode) {
		case DOWN_REFRESH:
		case BOTH:
			return true;
		default:
			return false;
		}
	}

	private boolean isSupportUpRefresh() {
		switch (mMode) {
		case UP_REFRESH:
		case BOTH:
			return true;
		default:
			return false;
		}
	}
}
