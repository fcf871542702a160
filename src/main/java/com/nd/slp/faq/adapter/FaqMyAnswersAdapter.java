/*
 * Shows the caller's MyAnswerItemModel list, one layout per row, through the
 * RecyclerViewExtAdapter hooks. Each row's binding holds the adapter itself, so the layout's click
 * comes back to onClickMyAnswerItem, which forwards it to whichever listener is set at that
 * moment.
 */
package com.nd.slp.faq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.slp.faq.databinding.FaqMyAnswersItemBinding;
import com.nd.slp.faq.vm.MyAnswerItemModel;

import java.util.List;

/**
 * The user's own answers; a tap on a row (onClickMyAnswerItem, from the row's binding) goes to
 * the item click listener. The list is the caller's, so the caller notifies every change.
 */
public class FaqMyAnswersAdapter extends RecyclerViewExtAdapter<BindingHolder<FaqMyAnswersItemBinding>> {
    private final List<MyAnswerItemModel> mData;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, MyAnswerItemModel model);
    }

    public FaqMyAnswersAdapter(List<MyAnswerItemModel> data) {
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Called from the row layout; with no listener set the tap is dropped. The field is read on
     * each tap, so the listener can be set or replaced after rows exist.
     */
    public void onClickMyAnswerItem(View view, MyAnswerItemModel model) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, model);
        }
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        return 0;
    }

    @Override
    public BindingHolder<FaqMyAnswersItemBinding> onCreateRealViewHolder(ViewGroup parent, int viewType) {
        FaqMyAnswersItemBinding binding = FaqMyAnswersItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Gives the layout its way to call onClickMyAnswerItem; without it the row cannot report
        // taps.
        binding.setAdapter(this);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindRealViewHolder(BindingHolder<FaqMyAnswersItemBinding> holder, int position) {
        holder.binding.setMyAnswerItem(mData.get(position));
        holder.binding.executePendingBindings();
    }
}
