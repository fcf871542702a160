/*
 * Lists quality evaluation report favorites in a RecyclerView, each row a data-bound layout given
 * this adapter and its position's FavQualityEvaReportItemViewModel. The adapter owns the model
 * list: add appends batches, clear empties it, and getData exposes the same list object. Row
 * events reach the adapter through onClickItem, onLongClickItem and onClickSelect, which forward
 * them to a single optional OnItemClickListener.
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
import com.nd.slp.favorites.vm.FavQualityEvaReportItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class FavQualityEvaReportListAdapter extends RecyclerViewExtAdapter<FavQualityEvaReportListAdapter.ViewHolder> {

    private final List<FavQualityEvaReportItemViewModel> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public FavQualityEvaReportListAdapter() {
    }

    @Override
    public int getRealItemViewType(int position) {
        // A single row layout is used, so the view type is fixed at 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated without attaching it to parent, since RecyclerView adds item views
        // itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.slp_fav_quality_eva_report_list_item, parent, false);
        binding.setVariable(BR.adapter, this);

        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindRealViewHolder(ViewHolder holder, int position) {
        // Binding a recycled holder only replaces the model variable; position has to be below
        // getRealItemCount() or get throws.
        FavQualityEvaReportItemViewModel data = mData.get(position);
        holder.binding.setVariable(BR.model, data);
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    public void add(List<FavQualityEvaReportItemViewModel> list) {
        // Null or empty input leaves the list untouched. Otherwise the items go after existing
        // ones, and the caller must notify the RecyclerView itself, since this method does not.
        if (list == null || list.size() <= 0) {
            return;
        }
        mData.addAll(list);
    }

    public List<FavQualityEvaReportItemViewModel> getData() {
        // The live backing list is returned, not a copy, so outside edits affect the rows
        // directly.
        return mData;
    }

    public void clear() {
        mData.clear();
    }


    /**
     *======================================= 业务区 ====================================
     */

    public void onClickItem(View v, FavQualityEvaReportItemViewModel model){
        if(mOnItemClickListener != null){
            mOnItemClickListener.onClickItem(v, model);
        }
    }

    public boolean onLongClickItem(View v, FavQualityEvaReportItemViewModel model){
        // Short-circuits to false when no listener is registered, leaving the long press
        // unconsumed.
        return mOnItemClickListener != null && mOnItemClickListener.onLongClickItem(v, model);
    }

    public void onClickSelect(View v, FavQualityEvaReportItemViewModel model){
        if(mOnItemClickListener != null){
            mOnItemClickListener.onClickSelect(v, model);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set in onCreateRealViewHolder right after construction, before any bind reads it.
         */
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
        void onClickItem(View v, FavQualityEvaReportItemViewModel model);
        void onClickSelect(View v, FavQualityEvaReportItemViewModel model);
        boolean onLongClickItem(View v, FavQualityEvaReportItemViewModel model);
    }

}
