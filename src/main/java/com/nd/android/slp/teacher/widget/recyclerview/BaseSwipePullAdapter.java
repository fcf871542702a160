/*
 * Base RecyclerView adapter over a list of T, with an optional header row and a load-more footer
 * row. RecyclerViewExtAdapter calls the Real methods, which route each position to header, footer
 * or data handling by view type. Subclasses supply data rows through onCreateItemView and
 * onBindItemViewHolder. Each data row is tagged with its adapter position, and its clicks are
 * forwarded through an internal listener to an OnItemClickListener. The footer's progress and
 * message follow loadMoreStatus, which changeMoreStatus updates before a full refresh.
 */
package com.nd.android.slp.teacher.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.List;

public abstract class BaseSwipePullAdapter<T> extends RecyclerViewExtAdapter<BaseHolder> {
    /**
     * The tag is built from the runtime class, so log lines carry the subclass's name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    /**
     * The list is held by reference. getRealItemCount treats null or empty as no data rows.
     */
    protected List<T> mList;

    private boolean hasHeader = false;
    private boolean hasFooter = false;

    private int loadMoreStatus = RecyclerViewConstant.STATUS_TO_LOAD_MORE;

    /**
     * Default footer texts for each load status; setTipId replaces the first three.
     */
    private int toLoadMoreTipId = R.string.slp_tip_pullup_to_load_more;
    private int loadingMoreTipId = R.string.slp_tip_loading_more;
    private int noMoreDataTipId = R.string.slp_tip_no_data;
    private int loadDataFailure = R.string.slp_tip_load_data_failure;

    private OnItemClickListener mItemClickListener;
    private OnPartRepeatClickListener mItemClickInternalListener = new OnPartRepeatClickListener() {
        {
        }

        @Override
        public void onNormalClick(View v) {
            // The tag is the adapter position set in onBindRealViewHolder, so with a header the
            // first data row reports 1, not 0.
            final int position = (Integer) v.getTag();
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        }
    };

    public BaseSwipePullAdapter(Context context, List<T> list) {
        super();
        this.mContext = context;
        this.mList = list;
    }

    public int getLoadDataState() {
        return loadMoreStatus;
    }

    /**
     * Replaces the list reference without copying it and redraws every row.
     */
    public void resetDatas(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public boolean hasOnItemClickListener() {
        return mItemClickListener != null;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mItemClickListener = l;
    }

    @Override
    public final BaseHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        LogUtil.d(TAG, "BaseHolder onCreateViewHolder");
        View itemView = null;
        // -2: 头部, -1: 底部
        switch (viewType) {
            case RecyclerViewConstant.ITEM_TYPE_HEADER:
                // onCreateHeaderView returns null unless overridden, so a subclass that turns the
                // header on must supply the view.
                itemView = onCreateHeaderView(parent);
                break;
            case RecyclerViewConstant.ITEM_TYPE_FOOTER:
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
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case RecyclerViewConstant.ITEM_TYPE_HEADER:
                onBindHeaderViewHolder(holder.getViewHolder(), position);
                break;
            case RecyclerViewConstant.ITEM_TYPE_FOOTER:
                onBindFooterViewHolder(holder.getViewHolder(), position);
                break;
            default:
                final ViewHolder vh = holder.getViewHolder();
                // The view is re-tagged on every bind, because a recycled view may now show
                // another position.
                vh.getConvertView().setTag(position);
                vh.getConvertView().setOnClickListener(mItemClickInternalListener);
                onBindItemViewHolder(vh, position);
                break;
        }

    }

    @Override
    public int getRealItemCount() {
        int count = 0, headerSize = 0;

        // Example: a header with five items gives six rows.
        if (hasHeader)
            headerSize++;

        if (!EmptyUtil.isEmpty(mList)) {
            count += mList.size();
        }
        count += headerSize;
        return count;
    }

    /**
     * Converts an adapter position to a list index by removing the header offset: position 1 with
     * a header returns mList.get(0). Out-of-range positions throw from List.get.
     */
    public T getItem(int position) {
        if (hasHeader) {
            position -= 1;
        }
        return mList == null ? null : mList.get(position);
    }

    public int getDataItemViewType(int position) {
        return RecyclerViewConstant.ITEM_TYPE_NORMAL;
    }

    @Override
    public final int getRealItemViewType(int position) {

        int type = 0;
        // Position 0 is the header when one is set. Otherwise, except for the last row while the
        // footer flag is set, getDataItemViewType decides, and it receives the raw adapter
        // position with any header still counted.
        if (hasHeader && position == 0) {
            type = RecyclerViewConstant.ITEM_TYPE_HEADER;
        } else if (!hasFooter || ((position + 1) != getItemCount())) {
            type = getDataItemViewType(position);
        }

        return type;
    }

    /**
     * Called for every view type other than header and footer, with the type returned by
     * getDataItemViewType.
     */
    public abstract View onCreateItemView(ViewGroup parent, int viewType);

    /**
     * position is the adapter position with the header included; use getItem to reach the data.
     */
    public abstract void onBindItemViewHolder(ViewHolder holder, int position);

    public boolean hasHeader() {
        return hasHeader;
    }

    public void setHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public boolean hasLoadMore() {
        return hasFooter;
    }

    public void setLoadMore(boolean loadMore) {
        this.hasFooter = false;
    }

    /**
     * Stores the status that onBindFooterViewHolder reads, then refreshes all rows.
     */
    public void changeMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
        hasFooter = false;
        notifyDataSetChanged();
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public View onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    public View onCreateFooterView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_recyclerview_footer, parent, false);
    }


    protected void onBindHeaderViewHolder(ViewHolder viewHolder, int position) {
    }

    protected void onBindFooterViewHolder(ViewHolder viewHolder, int position) {
        // The footer layout must contain load_progress and tv_message. The spinner shows only
        // while loading, and an unknown status leaves the footer as it was.
        switch (getLoadMoreStatus()) {
            case RecyclerViewConstant.STATUS_TO_LOAD_MORE: {
                viewHolder.get(R.id.load_progress).setVisibility(View.GONE);
                viewHolder.getTextView(R.id.tv_message).setText(toLoadMoreTipId);
                viewHolder.getConvertView().setVisibility(View.VISIBLE);
                break;
            }
            case RecyclerViewConstant.STATUS_LOADING_MORE:
                viewHolder.get(R.id.load_progress).setVisibility(View.VISIBLE);
                viewHolder.getTextView(R.id.tv_message).setText(loadingMoreTipId);
                viewHolder.getConvertView().setVisibility(View.VISIBLE);
                break;
            case RecyclerViewConstant.STATUS_NO_MORE_DATA:
                viewHolder.get(R.id.load_progress).setVisibility(View.GONE);
                viewHolder.getTextView(R.id.tv_message).setText(noMoreDataTipId);
                viewHolder.getConvertView().setVisibility(View.VISIBLE);
                break;
            case RecyclerViewConstant.STATUS_LOAD_DATA_FAILURE:
                viewHolder.get(R.id.load_progress).setVisibility(View.GONE);
                viewHolder.getTextView(R.id.tv_message).setText(loadDataFailure);
                viewHolder.getConvertView().setVisibility(View.VISIBLE);

            default:
                break;
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

        // Only grid layouts need a span lookup, since linear layouts already give every row the
        // full width.
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) lm);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                {
                }

                @Override
                public int getSpanSize(int position) {
                    // 头部和底部占满整行
                    return (getItemViewType(position) == RecyclerViewConstant.ITEM_TYPE_HEADER
                            || getItemViewType(position) == RecyclerViewConstant.ITEM_TYPE_FOOTER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 设置tip
     *
     * @param msgType 类型
     * @param msgId   消息资源id
     */
    public void setTipId(int msgType, int msgId) {
        if (msgType == RecyclerViewConstant.STATUS_TO_LOAD_MORE) {
            toLoadMoreTipId = msgId;
        } else if (msgType == RecyclerViewConstant.STATUS_LOADING_MORE) {
            loadingMoreTipId = msgId;
        } else if (msgType == RecyclerViewConstant.STATUS_NO_MORE_DATA) {
            noMoreDataTipId = msgId;
        }
    }

    /**
     * 删除某一项
     * 在调用之前，需要先从mList中删除
     *
     * @param position 删除索引
     */
    public void notifyItemDelete(int position) {
        // Shifts by one for the header so the removed and rebound rows match adapter positions.
        // Example: with a header, deleting list index 2 removes row 3 and rebinds from row 3
        // onward, which keeps the click tags current.
        if (hasHeader) {
            this.notifyItemRemoved(position + 1);
            this.notifyItemRangeChanged(position + 1, getItemCount() - position - 1);
        } else {
            this.notifyItemRemoved(position);
            this.notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    /**
     * position is the raw adapter position taken from the row's tag, not a list index.
     */
    public interface OnItemClickListener {
        void onItemClick(View repeatView, int position);
    }
}
