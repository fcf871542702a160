/*
 * Wraps a RecyclerViewExt, inflated from a layout resource, inside the refresh layout and turns
 * two gestures into calls on one OnSwipePullListener: pulling down calls onRefresh, and reaching
 * the last item calls onLoad after a 100 ms delay. The isLoading flag blocks a second onLoad until
 * the caller reports completion through setLoadFinish, which also stops the refresh spinner and
 * removes the list footer. setAdapter and setLayoutManager forward to the inner list and keep
 * their own references, so setAdapter must run before setOnItemClickListener.
 */
package com.nd.android.slp.teacher.widget.recyclerview;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.android.slp.teacher.widget.srl.SwipeRefreshLayout;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

public class SwipePullLayout extends SwipeRefreshLayout {

    /**
     * Kept next to the adapter on the inner list so its load-more status can be read without a
     * cast; null until setAdapter is called.
     */
    private BaseSwipePullAdapter mBaseAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewExt mRvLayout;
    private OnSwipePullListener mSwipePullListener;
    private Context mContext;
    /**
     * True from the moment onLoad is issued until setLoadFinish runs; it stops a repeated
     * last-item callback from requesting another load in the meantime.
     */
    private boolean isLoading;
    private int lastVisibleItem;

    public SwipePullLayout(Context context) {
        this(context, null);
    }

    public SwipePullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflated with a null parent, so the XML root's layout params are not applied; the view
        // gets MATCH_PARENT params when it is added below.
        mRvLayout = (RecyclerViewExt) LayoutInflater.from(mContext).inflate(R.layout.layout_recyclerview, null);
        mRvLayout.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            @Override
            public void onScrollUp() {
                // Footer calls apply only when the adapter is a RecyclerViewExtAdapter and are
                // skipped otherwise; scrolling up restores the default footer that loadMoreOver
                // removes.
                if (mRvLayout.getAdapter() instanceof RecyclerViewExtAdapter) {
                    ((RecyclerViewExtAdapter) mRvLayout.getAdapter()).setDefaultFooterView();
                }
            }

            @Override
            public void onLastItemVisible(int lastItemPosition) {
                // The check runs 100 ms later, so the loading, refreshing and status conditions
                // are read at that moment, not when the last item appeared; a no-argument Handler
                // binds to the calling thread's Looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skipped while a load or refresh runs, or once no more data was reported.
                        if (mSwipePullListener != null && !isLoading && !SwipePullLayout.this.isRefreshing()
                                && (mBaseAdapter == null || mBaseAdapter.getLoadMoreStatus() != RecyclerViewConstant.STATUS_NO_MORE_DATA)) {
                            // Set before onLoad so that if the listener calls setLoadFinish
                            // synchronously, the flag ends up false; setting it after the call
                            // would leave loads blocked.
                            isLoading = true;
                            mSwipePullListener.onLoad();
                        }
                    }
                }, 100);
            }
        });
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addView(mRvLayout, layoutParams);
        mRvLayout.setItemAnimator(null);
        // The pull gesture goes through mOnSwipeRefreshListener, which looks up mSwipePullListener
        // on each refresh, so the listener can be set or replaced after construction.
        setOnRefreshListener(mOnSwipeRefreshListener);
    }

    private final String TAG = "SwipePullLayout";

    /**
     * Field initializers run after super() and before the constructor body calls init, so this
     * listener is already built when init registers it.
     */
    private final OnRefreshListener mOnSwipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // With no listener set, a pull-down is ignored and the spinner keeps running until
            // setRefreshing(false) or setLoadFinish.
            if (mSwipePullListener != null) {
                mSwipePullListener.onRefresh();
            }
        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (mBaseAdapter != null) {
                if(lastVisibleItem + 1 == mBaseAdapter.getItemCount()){
                    if (mBaseAdapter.getLoadMoreStatus() != RecyclerViewConstant.STATUS_NO_MORE_DATA) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            boolean isRefreshing = SwipePullLayout.this.isRefreshing();
                            if (!isRefreshing && !isLoading && mBaseAdapter.getLoadMoreStatus() == RecyclerViewConstant.STATUS_TO_LOAD_MORE) {
                                isLoading = true;
                                mBaseAdapter.changeMoreStatus(RecyclerViewConstant.STATUS_LOADING_MORE);
                                if (mSwipePullListener != null) {
                                    mSwipePullListener.onLoad();
                                }
                            }
                        } else {
                            if (!isLoading && mBaseAdapter.getLoadMoreStatus() == RecyclerViewConstant.STATUS_LOAD_DATA_FAILURE) {
                                mBaseAdapter.changeMoreStatus(RecyclerViewConstant.STATUS_TO_LOAD_MORE);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (mLayoutManager instanceof LinearLayoutManager) {
                //记录此时最后一条可见项的位置
                LinearLayoutManager linearLayoutManager= (LinearLayoutManager) mLayoutManager;
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        }
    };

    /**
     * Does nothing when no adapter is set or the adapter is not a RecyclerViewExtAdapter.
     */
    public void loadMoreOver() {
        if (mRvLayout != null) {
            if (mRvLayout.getAdapter() instanceof RecyclerViewExtAdapter) {
                ((RecyclerViewExtAdapter) mRvLayout.getAdapter()).removeFooterView();
            }
        }
    }

    public OnSwipePullListener getSwipePullListener() {
        return mSwipePullListener;
    }

    public void setSwipePullListener(OnSwipePullListener swipePullListener) {
        mSwipePullListener = swipePullListener;
    }

    public BaseSwipePullAdapter getAdapter() {
        return mBaseAdapter;
    }

    /**
     * The same adapter is stored for load-more status checks and handed to the inner list; call
     * this before setOnItemClickListener.
     */
    public void setAdapter(BaseSwipePullAdapter baseAdapter) {
        mBaseAdapter = baseAdapter;
        mRvLayout.setAdapter(baseAdapter);
    }

    /**
     * When no adapter is set yet, the listener is logged and dropped, not kept for a later
     * adapter.
     */
    public void setOnItemClickListener(BaseSwipePullAdapter.OnItemClickListener itemClickListener) {
        if (mBaseAdapter == null) {
            LogUtil.e(TAG, "setOnItemClickListener failed, this method must be called after setAdapter()");
            return;
        }

        mBaseAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Returns false when no adapter is set, as well as when the adapter has no click listener.
     */
    public boolean hasOnItemClickListener() {
        if (mBaseAdapter == null) {
            return false;
        }

        return mBaseAdapter.hasOnItemClickListener();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        mLayoutManager = layout;
        mRvLayout.setLayoutManager(layout);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRvLayout.addItemDecoration(decor);
    }

    /**
     * Ends a refresh or a load: clears isLoading so the next last-item event can call onLoad
     * again, stops the spinner and removes the footer.
     */
    public void setLoadFinish(){
        isLoading = false;
        setRefreshing(false);
        loadMoreOver();
    }

    /**
     * Each callback should be answered with setLoadFinish once its work ends, or later loads stay
     * blocked.
     */
    public interface OnSwipePullListener {
        void onRefresh();

        void onLoad();
    }
}
