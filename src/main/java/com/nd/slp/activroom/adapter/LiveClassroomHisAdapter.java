/*
 * Shows live classroom models in a RecyclerView with the slp_ar_item_classroom_his row layout and
 * forwards row taps to an optional listener. Each holder's binding gets this adapter when it is
 * created and the model for its position on every bind. Unlike LiveClassroomAdapter, this adapter
 * offers no long-press callback.
 */
package com.nd.slp.activroom.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.activroom.BR;
import com.nd.slp.activroom.model.LiveClassroomItemModel;

import java.util.List;

public class LiveClassroomHisAdapter extends RecyclerViewExtAdapter<LiveClassroomHisAdapter.ViewHolder> {

    /**
     * Held by reference from the constructor. A null list would fail in getRealItemCount, and its
     * size is the row count.
     */
    private List<LiveClassroomItemModel> mData;
    private OnItemClickListener mOnItemClickListener;

    public LiveClassroomHisAdapter(List<LiveClassroomItemModel> data) {
        this.mData = data;
    }

    @Override
    public int getRealItemViewType(int position) {
        // A single layout serves all rows, so every position reports type 0.
        return 0;
    }

    @Override
    public ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.slp_ar_item_classroom_his, parent, false);
        // Set once per holder, since the adapter does not vary with position.
        binding.setVariable(BR.adapter, this);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindRealViewHolder(ViewHolder holder, int position) {
        // Replaces only the model variable; the adapter variable set in onCreateRealViewHolder
        // stays.
        holder.binding.setVariable(BR.liveClassroomItemModel, mData.get(position));
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    /**
     * 点击教室
     *
     * @param view
     * @param model
     */
    public void onClickClassroomItem(View view, LiveClassroomItemModel model) {
        // Without a registered listener the tap is ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, model);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only a tap callback is defined, so no long press reaches a listener through this adapter.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, LiveClassroomItemModel model);

    }

}
