/*
 * Frame that stacks an empty-state text view under a SwipePullLayout and passes list setup,
 * listeners and refresh state through to it. onLoadData turns each load outcome into three
 * effects: the empty view's text and visibility, the end of the refresh or load cycle, and the
 * adapter's load-more status. The empty view shows only while the adapter reports no rows, and
 * onLoadData does nothing until an adapter is set.
 */
package com.nd.slp.exam.teacher.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.constant.ELoadDataStatus;

public class SwipePullLayoutWithEmpty extends FrameLayout{
	private final String TAG = "SwipePullExLayout";
	
	private TextView mEmptyView;
	private SwipePullLayout mSwipePullLayout;
	private Context mContext;
	
	/**
	 * Default no-data tip, replaced by setNodataTipId and read only when a status_nodata result
	 * arrives.
	 */
	private int nodataTipId = R.string.slp_te_prompt_no_data;
	
	public SwipePullLayoutWithEmpty(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public SwipePullLayoutWithEmpty(Context context) {
		this(context, null);
	}

	private void init(Context context) {
		mContext = context;
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The view from CommonBiz is cast to TextView, so it must be one for the setText calls in
		// onLoadData.
		mEmptyView = (TextView) CommonBiz.getEmptyView(context);
		// 空界面设置为disable
		mEmptyView.setEnabled(false);
		addView(mEmptyView, layoutParams);
		
		mSwipePullLayout = new SwipePullLayout(context);
		// Added second, so it is drawn above the empty view.
		addView(mSwipePullLayout, layoutParams);
	}
	
	public BaseSwipePullAdapter getAdapter() {
		return mSwipePullLayout.getAdapter();
	}

	public void setAdapter(BaseSwipePullAdapter adapter) {
		mSwipePullLayout.setAdapter(adapter);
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
		
	public void setLoadFinish() {
		mSwipePullLayout.setLoadFinish();
	}
	
	public SwipePullLayout.OnSwipePullListener getSwipePullListener() {
        return mSwipePullLayout.getSwipePullListener();
    }

    public void setSwipePullListener(SwipePullLayout.OnSwipePullListener swipePullListener) {
        mSwipePullLayout.setSwipePullListener(swipePullListener);
    }
    
    public void setRefreshing(boolean refreshing) {
    	mSwipePullLayout.setRefreshing(refreshing);
    }
	
	/**
	 * 设置无数据时的提示语
	 */
	public void setNodataTipId(int tipId) {
		nodataTipId = tipId;
	}
    
	public void onLoadData(ELoadDataStatus status, boolean hasMoreData) {
		if (getAdapter() == null) {
			return;
		}
		switch (status) {
		case status_loading: // 等待请求
			// When rows are already shown the empty view stays hidden, so a reload over existing
			// data shows only the spinner.
			mEmptyView.setVisibility(getAdapter().getItemCount() <= 0 ? View.VISIBLE
					: View.GONE);
			mEmptyView.setText(R.string.slp_te_loading_data);
			mSwipePullLayout.setRefreshing(true);
			// Re-applying the current status rebinds the footer without changing it.
			getAdapter().changeMoreStatus(getAdapter().getLoadMoreStatus());
			break;
		case status_nodata: // 无数据
			mEmptyView.setText(nodataTipId);
			mEmptyView.setVisibility(getAdapter().getItemCount() <= 0 ? View.VISIBLE : View.GONE);
			mSwipePullLayout.setLoadFinish();
			// Status 2 keeps the last-item trigger in SwipePullLayout from asking for more.
			getAdapter().changeMoreStatus(2);
			break;
		case status_success: // 有数据
			mEmptyView.setVisibility(View.GONE);
			mSwipePullLayout.setLoadFinish();
			// hasMoreData chooses between 0, ready for the next page, and 2, nothing more to load.
			if (hasMoreData) {
				getAdapter().changeMoreStatus(0);
			} else {
				getAdapter().changeMoreStatus(2);
			}
			break;
		case status_failed:
			mSwipePullLayout.setLoadFinish();
			mEmptyView.setText(R.string.slp_te_prompt_failed);
			mEmptyView.setVisibility(getAdapter().getItemCount() <= 0 ? View.VISIBLE : View.GONE);
			int getLoadDataState = getAdapter().getLoadDataState();
			// A list that already reached its end keeps status 2 instead of showing the failure
			// tip. Otherwise status 3 puts the failure tip in the footer.
			if (getLoadDataState != 2) {
				getAdapter().changeMoreStatus(3);
			}
			break;
		default:
			break;
		}
	}
}
