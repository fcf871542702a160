/*
 * Binds a list of physical-health favorite view models to RecyclerView rows with data binding. The
 * models live in an in-memory list that add extends and clear empties. Each row's binding holds
 * this adapter and, after each bind, the model at its position. The adapter's click, long-click
 * and select methods pass their view and model on to one optional OnItemClickListener and do
 * nothing while none is set.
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
import com.nd.slp.favorites.vm.FavPhysicalHealthsItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class FavPhysicalHealthsListAdapter extends RecyclerViewExtAdapter<FavPhysicalHealthsListAdapter.ViewHolder> {

    private final List<FavPhysicalHealthsItemViewModel> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public FavPhysicalHealthsListAdapter() {
    }

    @Override
    public int getRealItemViewType(int position) {
        // Every row shares one layout, so 0 is the only view type produced.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.slp_fav_physical_healths_list_item, parent, false);
        // Giving the layout the adapter itself lets row views call the click methods below with
        // their own model.
        binding.setVariable(BR.adapter, this);

        ViewHolder holder = new ViewHolder(binding.getRoot());
        // The holder keeps the binding so onBindRealViewHolder can reach it without looking the
        // binding up again from the row view.
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindRealViewHolder(ViewHolder holder, int position) {
        // position must lie between 0 and getRealItemCount() minus one, or List.get throws
        // IndexOutOfBoundsException.
        FavPhysicalHealthsItemViewModel data = mData.get(position);
        holder.binding.setVariable(BR.model, data);
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    public void add(List<FavPhysicalHealthsItemViewModel> list) {
        // A null or empty list returns early; otherwise items are appended in order. Nothing here
        // notifies the RecyclerView, so the caller must call one of its notify methods afterwards.
        if (list == null || list.size() <= 0) {
            return;
        }
        mData.addAll(list);
    }

    public List<FavPhysicalHealthsItemViewModel> getData() {
        return mData;
    }

    public void clear() {
        // Like add, this changes only the list; the view keeps showing old rows until the adapter
        // is notified.
        mData.clear();
    }


    /**
     *======================================= 业务区 ====================================
     */

    public void onClickItem(View v, FavPhysicalHealthsItemViewModel model){
        if(mOnItemClickListener != null){
            mOnItemClickListener.onClickItem(v, model);
        }
    }

    public boolean onLongClickItem(View v, FavPhysicalHealthsItemViewModel model){
        // false is returned when no listener is set, so the long press counts as not handled.
        return mOnItemClickListener != null && mOnItemClickListener.onLongClickItem(v, model);
    }

    public void onClickSelect(View v, FavPhysicalHealthsItemViewModel model){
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
        void onClickItem(View v, FavPhysicalHealthsItemViewModel model);
        void onClickSelect(View v, FavPhysicalHealthsItemViewModel model);
        boolean onLongClickItem(View v, FavPhysicalHealthsItemViewModel model);
    }

}
