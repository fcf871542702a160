/*
 * Shows a list of live classroom models in a RecyclerView, one data-bound row per model, and
 * forwards row taps and long presses to an optional listener. Each holder's binding receives this
 * adapter once, when the holder is created. On every bind it also receives the model for its
 * position, so the row layout can call onClickClassroomItem and onLongClickClassroomItem with that
 * model.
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

public class LiveClassroomAdapter extends RecyclerViewExtAdapter<LiveClassroomAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied. Positions index it directly, so it must
     * not be null and its size is the item count.
     */
    private List<LiveClassroomItemModel> mData;
    private OnItemClickListener mOnItemClickListener;

    public LiveClassroomAdapter(List<LiveClassroomItemModel> data) {
        this.mData = data;
    }

    @Override
    public int getRealItemViewType(int position) {
        // Every row uses the same layout, so one view type, 0, is reported for all positions.
        return 0;
    }

    @Override
    public ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.slp_ar_item_classroom, parent, false);
        // Set only once per holder, because the adapter stays the same when the holder is reused
        // for other positions.
        binding.setVariable(BR.adapter, this);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindRealViewHolder(ViewHolder holder, int position) {
        // Only the model variable changes on rebind; the adapter variable set at creation stays.
        LiveClassroomItemModel model = mData.get(position);
        holder.binding.setVariable(BR.liveClassroomItemModel, model);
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
        // With no listener registered, taps are silently dropped.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, model);
        }
    }

    /**
     * 长按教室
     *
     * @param view
     * @param model
     */
    public boolean onLongClickClassroomItem(View view, LiveClassroomItemModel model) {
        if (mOnItemClickListener != null) {
            return mOnItemClickListener.onLongClickClassroomItem(view, model);
        }
        // Returning false without a listener leaves the long press unconsumed.
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept on the holder so onBindRealViewHolder can swap the model without looking the
         * binding up again.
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, LiveClassroomItemModel model);

        boolean onLongClickClassroomItem(View view, LiveClassroomItemModel model);
    }

}
