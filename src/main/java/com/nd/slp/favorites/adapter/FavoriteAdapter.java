/*
 * Feeds a list of ResourceFavoriteItemModel objects into RecyclerView rows built by data binding.
 * The list is filled by add and emptied by clear, and its size is the row count. Each row's
 * binding receives this adapter when the row is created and the position's model when it is bound.
 * Click, long-click and select events are forwarded to one optional OnItemClickListener set
 * through setOnItemClickListener.
 */
package com.nd.slp.favorites.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.favorites.BR;
import com.nd.slp.favorites.vm.ResourceFavoriteItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏资源适配器
 */
public class FavoriteAdapter extends RecyclerViewExtAdapter<FavoriteAdapter.ViewHolder> {

    /**
     * The list is final, so clear and add modify one list for the adapter's whole lifetime and
     * getData always hands out that same list.
     */
    private final List<ResourceFavoriteItemModel> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public FavoriteAdapter() {
    }

    @Override
    public int getRealItemViewType(int position) {
        // Only one row layout exists, so every position gets view type 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.slp_res_fav_favorite_list_item, parent, false);
        // Passing the adapter into the layout gives the row access to the event methods below.
        binding.setVariable(BR.adapter, this);

        ViewHolder holder = new ViewHolder(binding.getRoot());
        // The binding is stored on the holder so each bind only sets the model and does not
        // inflate again.
        holder.setBinding(binding);
        return holder;
    }


    @Override
    public void onBindRealViewHolder(ViewHolder holder, int position) {
        // position must be from 0 up to getRealItemCount() minus one, otherwise get throws
        // IndexOutOfBoundsException.
        ResourceFavoriteItemModel data = mData.get(position);
        holder.binding.setVariable(BR.model, data);
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    public void add(List<ResourceFavoriteItemModel> list) {
        // Null or empty lists are skipped. Other items are appended, and the caller must notify
        // the RecyclerView itself afterwards.
        if (list == null || list.size() <= 0) {
            return;
        }

        mData.addAll(list);
    }

    public List<ResourceFavoriteItemModel> getData() {
        return mData;
    }

    public void clear() {
        mData.clear();
    }


    /**
     *======================================= 业务区 ====================================
     */

    public void onClickItem(View v, ResourceFavoriteItemModel model){
        // Clicks are dropped while no listener is set.
        if(mOnItemClickListener != null){
            mOnItemClickListener.onClickItem(v, model);
        }
    }

    public boolean onLongClickItem(View v, ResourceFavoriteItemModel model){
        // Returns false without a listener, so the long press is reported as not consumed.
        return mOnItemClickListener != null && mOnItemClickListener.onLongClickItem(v, model);
    }

    public void onClickSelect(View v, ResourceFavoriteItemModel model){
        if(mOnItemClickListener != null){
            mOnItemClickListener.onClickSelect(v, model);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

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

    public interface OnItemClickListener{
        void onClickItem(View v, ResourceFavoriteItemModel model);
        void onClickSelect(View v, ResourceFavoriteItemModel model);
        boolean onLongClickItem(View v, ResourceFavoriteItemModel model);
    }

}
