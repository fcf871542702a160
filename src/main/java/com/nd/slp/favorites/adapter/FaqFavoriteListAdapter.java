/*
 * Shows a list of FAQ favorite item models in a RecyclerView through data binding, keeping them in
 * an in-memory list that callers fill with add and empty with clear. Every row is inflated from
 * one layout whose binding gets this adapter, a fresh AnswerItemHandler and, on each bind, the
 * model at that row's position. Click, long-click and select calls made on the adapter are passed
 * on to one optional OnItemClickListener.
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
import com.nd.slp.favorites.util.AnswerItemHandler;
import com.nd.slp.favorites.vm.FaqFavoriteItemModel;

import java.util.ArrayList;
import java.util.List;

public class FaqFavoriteListAdapter extends RecyclerViewExtAdapter<FaqFavoriteListAdapter.ViewHolder> {

    private final List<FaqFavoriteItemModel> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public FaqFavoriteListAdapter() {
    }

    @Override
    public int getRealItemViewType(int position) {
        // Only one layout is used, so the view type is always 0 and onCreateRealViewHolder never
        // reads its viewType argument.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params are resolved against it.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.slp_faq_favorite_list_item, parent, false);
        binding.setVariable(BR.adapter, this);
        binding.setVariable(BR.handler, new AnswerItemHandler());

        ViewHolder holder = new ViewHolder(binding.getRoot());
        // Keeping the binding on the holder lets a recycled row swap only its model variable
        // instead of inflating the layout again.
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindRealViewHolder(ViewHolder holder, int position) {
        FaqFavoriteItemModel data = mData.get(position);
        holder.binding.setVariable(BR.model, data);
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    public void add(List<FaqFavoriteItemModel> list) {
        // Null or empty input is ignored, and anything else is appended after the current items;
        // the RecyclerView is not notified here, so the caller must do that for the rows to
        // redraw.
        if (list == null || list.size() <= 0) {
            return;
        }
        mData.addAll(list);
    }

    public List<FaqFavoriteItemModel> getData() {
        // Returns the backing list itself, so changes made through it change what the adapter
        // shows.
        return mData;
    }

    public void clear() {
        mData.clear();
    }


    /**
     *======================================= 业务区 ====================================
     */

    public void onClickItem(View v, FaqFavoriteItemModel model){
        if(mOnItemClickListener != null){
            mOnItemClickListener.onClickItem(v, model);
        }
    }

    public boolean onLongClickItem(View v, FaqFavoriteItemModel model){
        // With no listener set this returns false, reporting the long press as not consumed.
        return mOnItemClickListener != null && mOnItemClickListener.onLongClickItem(v, model);
    }

    public void onClickSelect(View v, FaqFavoriteItemModel model){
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
        void onClickItem(View v, FaqFavoriteItemModel model);
        void onClickSelect(View v, FaqFavoriteItemModel model);
        boolean onLongClickItem(View v, FaqFavoriteItemModel model);
    }

}
