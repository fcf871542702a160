/*
 * Base RecyclerView adapter that puts an optional header row ahead of the rows of a data list and
 * shows a load-more footer whose text follows a numeric status. Creation and binding are routed by
 * view type: -2 goes to the header hooks, -1 to the footer hooks, and every other type to the
 * subclass's onCreateItemView and onBindItemViewHolder. Each bound data row stores its position as
 * its view tag, and one shared click listener reads it back to call the registered
 * OnItemClickListener. changeMoreStatus stores the status and rebinds every row, and a grid layout
 * manager gets span sizes that let the header and footer fill a whole row.
 */
package com.nd.slp.exam.teacher.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.intf.OnPartRepeatClickListener;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.LogUtil;

import java.util.List;

public abstract class BaseSwipePullAdapter<T> extends RecyclerViewExtAdapter<BaseHolder> {
	/**
	 * Built from the runtime class, so log lines name the concrete subclass.
	 */
	protected final String TAG = getClass().getSimpleName();

	protected Context mContext;
	/**
	 * May be null or empty; the item count and getItem treat null as having no rows. The caller's
	 * list is held by reference, so its changes show after the next notify.
	 */
	protected List<T> mList;

	private boolean hasHeader = false;
	private boolean hasFooter = false;

	private int loadMoreStatus = 0; // 0代表加载成功 1代表正在加载 2代表加载完毕 3代表加载失败

	private int toLoadMoreTipId = R.string.slp_te_tip_pullup_to_load_more;
	private int loadingMoreTipId = R.string.slp_te_tip_loading_more;
	private int noMoreDataTipId = R.string.slp_te_tip_no_data; 
	private int loadDataFailure = R.string.slp_te_tip_load_data_failure;

	public BaseSwipePullAdapter(Context context, List<T> list) {
		this.mContext = context;
		this.mList = list;
	}

	/**
	 * Returns the same field as getLoadMoreStatus.
	 */
	public int getLoadDataState() {
		return loadMoreStatus;
	}

	/**
	 * Swaps the list reference and rebinds every row. A null list leaves no data rows, though the
	 * header is still counted.
	 */
	public void resetDatas(List<T> datas) {
		this.mList = datas;
		this.notifyDataSetChanged();
	}

	private OnItemClickListener mItemClickListener;
	
	public boolean hasOnItemClickListener() {
		return mItemClickListener != null;
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.mItemClickListener = itemClickListener;
	}

	/**
	 * Shared by every data row. It reads the position tag set in onBindRealViewHolder, which
	 * counts the header row, so with a header the first data row reports 1 and getItem(1) maps it
	 * back to list index 0.
	 */
	private OnPartRepeatClickListener mItemClickInternalListener = new OnPartRepeatClickListener() {

		@Override
		public void onNormalClick(View v) {
			int position = (Integer) v.getTag();
			if (mItemClickListener != null) {
				mItemClickListener.onItemClick(v, position);
			}
		}
	};

	@Override
	public final BaseHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
		LogUtil.d(TAG, "BaseHolder onCreateViewHolder");
		View itemView;
		switch (viewType) {
		case -2: // header
			itemView = onCreateHeaderView(parent);
			break;
		case -1: // footer
			itemView = onCreateFooterView(parent);
			break;
		default:
			itemView = onCreateItemView(parent, viewType);
			break;
		}
		return new BaseHolder(itemView, viewType);
	}

	@Override
	public void onBindRealViewHolder(BaseHolder holder, int position) {
		switch (getItemViewType(position)) {
		case -2: // header
			onBindHeaderViewHolder(holder.getViewHolder(), position);
			break;
		case -1: // footer
			onBindFooterViewHolder(holder.getViewHolder(), position);
			break;
		default:
			// The tag is set on every bind and not only at creation, because a recycled view is
			// reused at a new position.
			ViewHolder holderImp = holder.getViewHolder();
			holderImp.getConvertView().setTag(position);
			holderImp.getConvertView().setOnClickListener(mItemClickInternalListener);
			onBindItemViewHolder(holderImp, position);
			break;
		}
	}

	@Override
	public int getRealItemCount() {
		int itemCount = 0;
		if (hasHeader) {
			itemCount++;
		}
		if (!EmptyUtil.isEmpty(mList)) {
			itemCount += mList.size();
		}
		return itemCount;
	}

	/**
	 * Converts an adapter position to a list index by skipping the header row. For example, with a
	 * header set, position 2 returns mList.get(1). It returns null only when the list itself is
	 * null.
	 */
	public T getItem(int position) {
		if (hasHeader) {
			position--;
		}
		return (mList == null) ? null : mList.get(position);
	}

	/**
	 * Override to give data rows their own types, avoiding -2 and -1, which onCreateRealViewHolder
	 * reserves. The position passed in still counts the header row.
	 */
	public int getDataItemViewType(int position) {
		return 0;
	}

	@Override
	public final int getRealItemViewType(int position) {

		int type = 0;
		// When present, the header always sits at position 0.
		if (hasHeader && position == 0) {
			type = -2;
		} else if (!hasFooter || position + 1 != getItemCount()) {
			type = getDataItemViewType(position);
		}
		return type;
	}

	public boolean hasHeader() {
		return hasHeader;
	}

	/**
	 * Does not notify the list, although it shifts every data position by one.
	 */
	public void setHeader(boolean header) {
		hasHeader = header;
	}

	public boolean hasLoadMore() {
		return hasFooter;
	}

	public void setLoadMore(boolean loadMore) {
		this.hasFooter = false;
	}

	/**
	 * Rebinds all rows so the footer picks up the matching tip. Status 2 also stops
	 * SwipePullLayout from firing onLoad when the last item shows.
	 */
	public void changeMoreStatus(int status) {
		loadMoreStatus = status;
		this.hasFooter = false;
		notifyDataSetChanged();
	}
	
	public int getLoadMoreStatus() {
		return loadMoreStatus;
	}

	public View onCreateHeaderView(ViewGroup parent) {
		return null;
	}

	public View onCreateFooterView(ViewGroup parent) {
		return LayoutInflater.from(mContext).inflate(R.layout.slp_te_layout_recyclerview_footer, parent, false);
	}

	protected void onBindHeaderViewHolder(ViewHolder viewHolder, int position) {
	}

	/**
	 * Statuses 0 to 3 each show the footer with their own tip, and the progress indicator appears
	 * only while loading (1). Any other value leaves the footer as it was last bound.
	 */
	protected void onBindFooterViewHolder(ViewHolder viewHolder, int position) {
		switch (getLoadMoreStatus()) {
		case 0:
			viewHolder.get(R.id.load_progress).setVisibility(View.GONE);
			viewHolder.getTextView(R.id.tv_message).setText(toLoadMoreTipId);
			viewHolder.getConvertView().setVisibility(View.VISIBLE);
			break;
		case 1:
			viewHolder.get(R.id.load_progress).setVisibility(View.VISIBLE);
			viewHolder.getTextView(R.id.tv_message).setText(loadingMoreTipId);
			viewHolder.getConvertView().setVisibility(View.VISIBLE);
			break;
		case 2:
			viewHolder.get(R.id.load_progress).setVisibility(View.GONE);
			viewHolder.getTextView(R.id.tv_message).setText(noMoreDataTipId);
			viewHolder.getConvertView().setVisibility(View.VISIBLE);
			break;
		case 3:
			viewHolder.get(R.id.load_progress).setVisibility(View.GONE);
			viewHolder.getTextView(R.id.tv_message).setText(loadDataFailure);
			viewHolder.getConvertView().setVisibility(View.VISIBLE);
		default:
			break;
		}
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		// Example: with a span count of 3, header and footer rows take 3 cells and each data row
		// takes 1. The lookup is installed only if the grid manager is already set when the
		// adapter attaches.
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		if (manager instanceof GridLayoutManager) {
			final GridLayoutManager gridManager = ((GridLayoutManager) manager);
			gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

				@Override
				public int getSpanSize(int position) {
					return (getItemViewType(position) == -2
							|| getItemViewType(position) == -1) ? gridManager.getSpanCount() : 1;
				}
			});
		}
	}

	/**
	 * Builds the row view for a non-reserved view type. Binding receives the adapter position,
	 * header included.
	 */
	public abstract View onCreateItemView(ViewGroup parent, int viewType);

	public abstract void onBindItemViewHolder(ViewHolder holder, int position);

	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}

	/**
	 * 设置提示语
	 * 
	 * @param loadStatus
	 *            加载状态
	 * @param tipId
	 *            字符串资源id
	 */
	public void setTipId(int loadStatus, int tipId) {
		// Only statuses 0, 1 and 2 can get a new tip. The failure tip for 3 and any other status
		// value are left unchanged.
		if(loadStatus == 0) {
			toLoadMoreTipId = tipId;
		} else if (loadStatus == 1) {
			loadingMoreTipId = tipId;
		} else if (loadStatus == 2) {
			noMoreDataTipId = tipId;
		}
	}

	/**
	 * 刷新删除
	 * @param position 第几个被删除
	 */
	public void notifyItemDelete(int position) {
		// position is a list index, so with a header the adapter row is one further on. The rows
		// after it are marked changed so each one rebinds and its position tag, read by the click
		// listener, moves down with it.
		if (hasHeader) {
			notifyItemRemoved(position + 1);
			notifyItemRangeChanged(position + 1, getItemCount() - position - 1);
		} else {
			notifyItemRemoved(position);
			notifyItemRangeChanged(position, getItemCount() - position);
		}
	}

}
