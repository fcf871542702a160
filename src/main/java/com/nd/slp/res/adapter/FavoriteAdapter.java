/*
 * Backs the favourites list. It keeps its own list of favourite item models, binds each one to the
 * same row layout, and passes the layout's click, long-click and select events to one listener.
 * Callers fill and empty the list with add and clear and read it with getData.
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
import com.nd.slp.res.vm.ResourceFavoriteItemModel;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerViewExtAdapter<FavoriteAdapter.ViewHolder> {
    private final List<ResourceFavoriteItemModel> mData = new ArrayList<>();

    /**
     * Every row shares one view type, 0.
     */
    @Override
    public int getRealItemViewType(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup viewGroup, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.slp_res_center_favorite_list_item, viewGroup, false);
        // The adapter is set as a layout variable once per holder, so the row's click handlers
        // call back into the methods below.
        binding.setVariable(BR.adapter, this);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;

    }

    @Override
    public void onBindRealViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.getBinding().setVariable(BR.model, mData.get(position));
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    /**
     * Null or empty lists are ignored. Neither add nor clear notifies the adapter, so the caller
     * refreshes the view after changing the data.
     */
    public void add(List<ResourceFavoriteItemModel> list) {
        if (list != null && list.size() > 0) {
            mData.addAll(list);
        }
    }

    /**
     * Returns the backing list itself, so changes made through it show up in the next bind.
     */
    public List<ResourceFavoriteItemModel> getData() {
        return mData;
    }

    public void clear() {
        mData.clear();
    }

    public void onClickItem(View view, ResourceFavoriteItemModel model) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClickItem(view, model);
        }
    }

    /**
     * Returns false when no listener is set, so the long press is not consumed.
     */
    public boolean onLongClickItem(View view, ResourceFavoriteItemModel model) {
        return mOnItemClickListener != null && mOnItemClickListener.onLongClickItem(view, model);
    }

    public void onClickSelect(View view, ResourceFavoriteItemModel model) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClickSelect(view, model);
        }
    }

    /**
     * Null until setOnItemClickListener is called; each event method checks it before forwarding.
     */
    private OnItemClickListener mOnItemClickListener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onClickItem(View view, ResourceFavoriteItemModel model);

        void onClickSelect(View view, ResourceFavoriteItemModel model);

        boolean onLongClickItem(View view, ResourceFavoriteItemModel model);
    }
}
