/*
 * Shows the caller's ResourceItemModel list through data binding, with the same row layout for
 * every item. Each bind gives the row both its model and the click listener, so the layout itself
 * calls the listener and the adapter handles no clicks. The list is held by reference, so the
 * caller changes it and then notifies the adapter.
 */
package com.nd.slp.res.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.res.BR;
import com.nd.slp.res.listener.ResCenterListItemListener;
import com.nd.slp.res.vm.ResourceItemModel;

import java.util.List;

/**
 * The resource list: one row per model of the caller's list, clicks go to the item listener.
 */
public class ResCenterExtAdapter extends RecyclerViewExtAdapter<ResCenterExtAdapter.ViewHolder> {
    private final List<ResourceItemModel> mData;
    /**
     * Null until setOnItemClickListener is called, and rows bound before then get a null listener.
     */
    private ResCenterListItemListener mOnItemClickListener;

    public ResCenterExtAdapter(List<ResourceItemModel> data) {
        mData = data;
    }

    /**
     * Rows already bound keep the old listener until they are bound again.
     */
    public void setOnItemClickListener(ResCenterListItemListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getRealItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup viewGroup, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.slp_res_center_list_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindRealViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.binding.setVariable(BR.itemListener, mOnItemClickListener);
        viewHolder.binding.setVariable(BR.model, mData.get(position));
        // Runs the binding now rather than on the next frame, so a recycled row never shows the
        // previous item's data.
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
