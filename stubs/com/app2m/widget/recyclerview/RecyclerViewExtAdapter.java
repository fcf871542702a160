package com.app2m.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;

/**
 * Stand-in (app2m RecyclerViewExt widget): the adapter base of a RecyclerViewExt; subclasses
 * give the "real" items; after setDefaultFooterView a "loading" row follows them until
 * removeFooterView.
 */
public abstract class RecyclerViewExtAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRealViewHolder(VH holder, int position);

    public abstract int getRealItemCount();

    public abstract int getRealItemViewType(int position);

    private static final int TYPE_DEFAULT_FOOTER = Integer.MIN_VALUE + 1;
    private boolean mShowFooter;

    public void setDefaultFooterView() {
        if (!mShowFooter) {
            mShowFooter = true;
            notifyItemInserted(getRealItemCount());
        }
    }

    public void removeFooterView() {
        if (mShowFooter) {
            mShowFooter = false;
            notifyItemRemoved(getRealItemCount());
        }
    }

    private boolean isFooter(int position) {
        return mShowFooter && position == getRealItemCount();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DEFAULT_FOOTER) {
            return (VH) new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app2m_ext_recycler_view_default_footer, parent, false)) {
            };
        }
        return (VH) onCreateRealViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (!isFooter(position)) {
            onBindRealViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + (mShowFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_DEFAULT_FOOTER : getRealItemViewType(position);
    }
}
