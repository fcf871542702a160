package com.app2m.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in (app2m RecyclerViewExt widget): the adapter base of a RecyclerViewExt; subclasses
 * give the "real" items. After setDefaultFooterView a footer row ("loading more") follows them
 * until removeFooterView.
 */
public abstract class RecyclerViewExtAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private boolean mFooter;

    public abstract RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRealViewHolder(VH holder, int position);

    public abstract int getRealItemCount();

    public abstract int getRealItemViewType(int position);

    /** Shows the footer row after the items. */
    public void setDefaultFooterView() {
        if (!mFooter) {
            mFooter = true;
            notifyItemInserted(getRealItemCount());
        }
    }

    public void removeFooterView() {
        if (mFooter) {
            mFooter = false;
            notifyItemRemoved(getRealItemCount());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setText("正在加载更多…");
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return (VH) new RecyclerView.ViewHolder(footer) {
            };
        }
        return (VH) onCreateRealViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (position < getRealItemCount()) {
            onBindRealViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + (mFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < getRealItemCount() ? getRealItemViewType(position) : TYPE_FOOTER;
    }
}
