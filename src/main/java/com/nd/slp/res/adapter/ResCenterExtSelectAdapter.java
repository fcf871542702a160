/*
 * Shows ResourceSelectItemModel rows through data binding and keeps the selection logic itself.
 * Each row gets this adapter, the listener and its model, so the layout can call back into
 * onImageItemClick and into the listener. After every toggle the whole list is scanned again and
 * the result is passed to the hosting activity's button.
 */
package com.nd.slp.res.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.res.BR;
import com.nd.slp.res.SlpResSelectRecommendActivity;
import com.nd.slp.res.listener.ResCenterSelectListItemListener;
import com.nd.slp.res.vm.ResourceSelectItemModel;

import java.util.List;

/**
 * The resource list where resources are picked for a recommendation. A click on a row's image
 * flips its selection; the picking screen's button is enabled while any row is selected.
 */
public class ResCenterExtSelectAdapter extends RecyclerViewExtAdapter<ResCenterExtSelectAdapter.ViewHolder> {
    private final List<ResourceSelectItemModel> mData;
    /**
     * Used only to reach the picking activity; with any other context the button is never updated.
     */
    private final Context mContext;
    private ResCenterSelectListItemListener mOnItemClickListener;

    public ResCenterExtSelectAdapter(List<ResourceSelectItemModel> data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setOnItemClickListener(ResCenterSelectListItemListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Flips the clicked model, then scans every item to set the button. Example: A is selected and
     * B and C are not; clicking A sets A to false, the scan finds no selection, and
     * setButton(false) disables the button. An empty list also gives false.
     */
    public void onImageItemClick(View view, ResourceSelectItemModel model) {
        model.setSelected(!model.isSelected());
        boolean anySelected = false;
        for (ResourceSelectItemModel item : mData) {
            // Uses |= rather than stopping early, so every item is read; the result is the same.
            anySelected |= item.isSelected();
        }
        if (mContext instanceof SlpResSelectRecommendActivity) {
            ((SlpResSelectRecommendActivity) mContext).setButton(anySelected);
        }
    }

    @Override
    public int getRealItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup viewGroup, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.slp_res_center_select_list_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindRealViewHolder(ViewHolder viewHolder, int position) {
        // Gives the layout a reference to this adapter, which is how onImageItemClick gets called.
        viewHolder.binding.setVariable(BR.adapter, this);
        viewHolder.binding.setVariable(BR.itemListener, mOnItemClickListener);
        viewHolder.binding.setVariable(BR.model, mData.get(position));
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
