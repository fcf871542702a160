/*
 * Stacks a TextView empty view and a SwipePullLayout in a FrameLayout and forwards list setup
 * calls to the inner layout. onLoadData maps each ELoadDataStatus to the empty view's text and
 * visibility, the refresh spinner and the adapter's load-more status. The empty view is shown only
 * when the adapter holds no items, so rows that are already loaded stay visible through reloads
 * and failures.
 */
package com.nd.android.slp.teacher.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.app.factory.slp.teacher.R;

public class SwipePullLayoutWithEmpty extends FrameLayout {

    private final String TAG = "SwipePullExLayout";

    private SwipePullLayout mSwipePullLayout;
    private TextView mEmptyView;
    private Context mContext;

    public SwipePullLayoutWithEmpty(Context context) {
        this(context, null);
    }

    public SwipePullLayoutWithEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        mEmptyView = (TextView) CommonBiz.getEmptyView(context);
        mEmptyView.setEnabled(false);

        addView(mEmptyView, layoutParams);

        // Added after the empty view, so the FrameLayout draws it on top and dispatches touches to
        // it first; both children fill the parent.
        mSwipePullLayout = new SwipePullLayout(context);
        addView(mSwipePullLayout, layoutParams);
    }

    public BaseSwipePullAdapter getAdapter() {
        return mSwipePullLayout.getAdapter();
    }

    public void setAdapter(BaseSwipePullAdapter baseAdapter) {
        mSwipePullLayout.setAdapter(baseAdapter);
    }

    public void setOnItemClickListener(BaseSwipePullAdapter.OnItemClickListener itemClickListener) {
        mSwipePullLayout.setOnItemClickListener(itemClickListener);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        mSwipePullLayout.setLayoutManager(layout);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mSwipePullLayout.addItemDecoration(decor);
    }

    /**
     * Forwards to the inner layout, which clears its loading flag, stops the spinner and removes
     * the footer.
     */
    public void setLoadFinish() {
        mSwipePullLayout.setLoadFinish();
    }

    public SwipePullLayout.OnSwipePullListener getSwipePullListener() {
        return mSwipePullLayout.getSwipePullListener();
    }

    public void setSwipePullListener(SwipePullLayout.OnSwipePullListener swipePullListener) {
        mSwipePullLayout.setSwipePullListener(swipePullListener);
    }

    /**
     * Only toggles the spinner; unlike setLoadFinish it leaves the loading flag and the footer as
     * they are.
     */
    public void setRefreshing(boolean refreshing) {
        mSwipePullLayout.setRefreshing(refreshing);
    }

    /**
     * Resource id for the text shown by status_nodata, defaulting to the generic no-data prompt.
     */
    private int nodataTipId = R.string.slp_prompt_no_data;

    /**
     * Affects only later status_nodata calls, because the text is set each time status_nodata is handled.
     */
    public void setNodataTipId(int tipId) {
        this.nodataTipId = tipId;
    }

    /**
     * Does nothing until an adapter is set. The empty view shows only when the adapter has no
     * items, except for status_success, which always hides it. Every status except status_loading calls
     * setLoadFinish().
     */
    public void onLoadData(ELoadDataStatus status, boolean hasMoreData) {
        if(getAdapter() == null){
            return;
        }
        switch (status) {
            case status_loading:
                // Example: with 5 rows already listed, a reload keeps the empty view hidden and
                // shows only the spinner; with 0 rows the loading text appears.
                mEmptyView.setVisibility(getAdapter().getItemCount() <= 0 ? VISIBLE : GONE);
                mEmptyView.setText(R.string.slp_loading_data);
                mSwipePullLayout.setRefreshing(true);
                // Writes the adapter's current load-more status back to it unchanged, so starting
                // a load does not alter that value.
                getAdapter().changeMoreStatus(getAdapter().getLoadMoreStatus());
                break;
            case status_success:
                mEmptyView.setVisibility(GONE);
                // setLoadFinish runs first, clearing the loading flag and footer; the status set
                // next decides whether a later last-item event may call onLoad again.
                mSwipePullLayout.setLoadFinish();
                // Sets 0 when more data may follow and 2 otherwise, the same value status_nodata sets.
                if(hasMoreData){
                    getAdapter().changeMoreStatus(RecyclerViewConstant.STATUS_TO_LOAD_MORE);
                }else{
                    getAdapter().changeMoreStatus(RecyclerViewConstant.STATUS_NO_MORE_DATA);
                }
                break;
            case status_nodata:
                mEmptyView.setText(nodataTipId);
                // Example: with 3 rows the empty view stays hidden, so the no-data text appears
                // only over an empty list.
                mEmptyView.setVisibility(getAdapter().getItemCount() <= 0 ? VISIBLE : GONE);
                mSwipePullLayout.setLoadFinish();
                // With this status, the last-item handler in SwipePullLayout stops calling onLoad
                // until the status changes again.
                getAdapter().changeMoreStatus(RecyclerViewConstant.STATUS_NO_MORE_DATA);
                break;
            case status_failed:
                // The loading flag is cleared first so another load can start; existing rows stay
                // visible and the failure text appears only over an empty list.
                mSwipePullLayout.setLoadFinish();
                mEmptyView.setText(R.string.slp_prompt_failed);
                mEmptyView.setVisibility(getAdapter().getItemCount() <= 0 ? VISIBLE : GONE);
                if(getAdapter().getLoadDataState() != RecyclerViewConstant.STATUS_NO_MORE_DATA) {
                    getAdapter().changeMoreStatus(RecyclerViewConstant.STATUS_LOAD_DATA_FAILURE);
                }
                break;
        }
    }
}
