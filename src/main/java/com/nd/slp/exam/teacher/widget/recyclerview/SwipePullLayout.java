/*
 * Pull-to-refresh container that inflates a RecyclerViewExt, fills itself with it, and forwards
 * refresh and load-more events to one OnSwipePullListener. A pull-down calls onRefresh. When the
 * list reports its last item visible, a check 100 ms later calls onLoad, unless a load or refresh
 * is running or the adapter status is 2. The isLoading flag set at that point is cleared only by
 * setLoadFinish, which also stops the refresh spinner and asks the adapter to drop its footer, so
 * every load must end with that call. setAdapter must come before setOnItemClickListener, which
 * forwards to the adapter.
 */
package com.nd.slp.exam.teacher.widget.recyclerview;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.widget.srl.SwipeRefreshLayout;

/**
 * SwipePullLayout 支持recyclerview的下拉刷新
 */
public class SwipePullLayout extends SwipeRefreshLayout{
	private final String TAG = "SwipePullLayout";

    private RecyclerViewExt mRvLayout;
    private Context mContext;
    private OnSwipePullListener mSwipePullListener;
    /**
     * The same adapter handed to the list, kept typed so the load-more check can read its status.
     */
    private BaseSwipePullAdapter mBaseAdapter;
    
    private int lastVisibleItem;
    /**
     * True from the moment onLoad is called until setLoadFinish. While it is true, no further
     * onLoad is fired.
     */
    private boolean isLoading = false;

    public interface OnSwipePullListener {
        void onRefresh(); // 下拉刷新回调
        void onLoad();    // 加载更多回调
    }

    public SwipePullLayout(Context context) {
		this(context, null);
	}
    
	public SwipePullLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context) {
		mContext = context;
		// Inflated without a parent, so the root's XML layout params are dropped. Explicit
		// MATCH_PARENT params are given when it is added below.
		mRvLayout = (RecyclerViewExt)LayoutInflater.from(mContext).inflate(R.layout.slp_te_layout_recyclerview, null);
		mRvLayout.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
			
			@Override
			public void onScrollUp() {
				//滑动到顶部开始滑动时，尝试把Footer属性修复回检查更多
				if(mRvLayout.getAdapter() instanceof RecyclerViewExtAdapter){
					((RecyclerViewExtAdapter)mRvLayout.getAdapter()).setDefaultFooterView();
					
				}
				
			}
			
			// The no-argument Handler binds to the looper of the thread delivering this callback.
			// The guard conditions are read when the runnable runs 100 ms later, so a load or
			// refresh started in between suppresses this one.
			@Override
			public void onLastItemVisible(int lastItemPosition) {
				// 最后一项可见时延迟触发加载更多
				new Handler().postDelayed(new Runnable() {
					public void run() {
						// Skipped while a load or refresh runs, or once no more data was reported.
						if (mSwipePullListener != null && !isLoading && !isRefreshing()
								&& (mBaseAdapter == null || mBaseAdapter.getLoadMoreStatus() != 2)) {
							isLoading = true;
							mSwipePullListener.onLoad();
						}
					}
				}, 100);
			}
		});
		
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addView(mRvLayout, layoutParams);
		// 将列表的item动画删除
		mRvLayout.setItemAnimator(null);

        // The forwarding listener looks up mSwipePullListener at call time, so a listener set
        // after construction still receives pulls.
        setOnRefreshListener(mOnSwipeRefreshListener);
	}
	
	public void loadMoreOver() {
		// Does nothing when no adapter is set or when it is not a RecyclerViewExtAdapter.
		if(mRvLayout != null && mRvLayout.getAdapter() instanceof RecyclerViewExtAdapter) {
			((RecyclerViewExtAdapter)mRvLayout.getAdapter()).removeFooterView();
		}
	}
	
    public OnSwipePullListener getSwipePullListener() {
        return mSwipePullListener;
    }

    public void setSwipePullListener(OnSwipePullListener swipePullListener) {
        this.mSwipePullListener = swipePullListener;
    }

    public BaseSwipePullAdapter getAdapter() {
    	return mBaseAdapter;
    }

    public void setAdapter(BaseSwipePullAdapter adapter) {
    	// Kept here for status checks and click wiring, and also given to the list.
    	this.mBaseAdapter = adapter;
    	mRvLayout.setAdapter(adapter);
    }

    public void setOnItemClickListener(BaseSwipePullAdapter.OnItemClickListener itemClickListener) {
    	// Without an adapter the listener is dropped, not saved for later.
    	if(mBaseAdapter == null) {
    		LogUtil.e(TAG,"setOnItemClickListener failed, this method must be called after setAdapter()");
    		return;
    	}
    	mBaseAdapter.setOnItemClickListener(itemClickListener);
    }
    
    public boolean hasOnItemClickListener() {
    	// Also returns false when no adapter is set.
    	if(mBaseAdapter == null) {
    		return false;
    	}
    	return mBaseAdapter.hasOnItemClickListener();
    }

    private RecyclerView.LayoutManager mLayoutManager;
    
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
    	mLayoutManager = layout;
    	// Forwarded to the list, which lays out no rows until a manager is set.
    	mRvLayout.setLayoutManager(layout);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
    	mRvLayout.addItemDecoration(decor);
    }
    
    /**
     * 下拉刷新时转发给 mSwipePullListener
     */
    private SwipeRefreshLayout.OnRefreshListener mOnSwipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (mSwipePullListener != null) {
                mSwipePullListener.onRefresh();
            }
        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

		@Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (mBaseAdapter != null
            		//只在最后一项可见且尚未加载完毕时处理
					&& lastVisibleItem + 1 == mBaseAdapter.getItemCount()
					&& mBaseAdapter.getLoadMoreStatus() != 2) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    boolean refreshing = isRefreshing();
                    if (!refreshing && !isLoading && mBaseAdapter.getLoadMoreStatus() == 0) {
                        isLoading = true;
                        mBaseAdapter.changeMoreStatus(1);
                        if (mSwipePullListener != null) {
                            mSwipePullListener.onLoad();
                        }
                    }
                } else {
					//Status==3表示加载失败，处理后变回成功状态，是为了继续加载
					//如果已经是正在加载状态不作处理
					if (!isLoading && mBaseAdapter.getLoadMoreStatus() == 3) {
                        mBaseAdapter.changeMoreStatus(0);
					}
				}
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
			if (mLayoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLayoutManager;
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        }
    };
    
    public void setLoadFinish() {
		// Ends both flows at once: it re-arms load-more, stops the refresh spinner and removes the
		// footer.
		isLoading = false;
        setRefreshing(false);
		loadMoreOver();
    }
}
