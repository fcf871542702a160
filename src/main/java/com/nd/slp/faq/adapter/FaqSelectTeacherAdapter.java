/*
 * Shows the caller's SelectTeacherItemModel list on the plain RecyclerView.Adapter, with one
 * layout per row. Each row's binding holds the adapter, so the layout's click reaches
 * onClickTeacherItem, which forwards it to the listener set at that moment.
 */
package com.nd.slp.faq.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.slp.faq.databinding.FaqSelectTeacherItemBinding;
import com.nd.slp.faq.vm.SelectTeacherItemModel;

import java.util.List;

/**
 * The teachers a student can invite; a tap on a row (onClickTeacherItem, from the row's binding)
 * goes to the item click listener. The list is the caller's, so the caller notifies every change.
 */
public class FaqSelectTeacherAdapter extends RecyclerView.Adapter<BindingHolder<FaqSelectTeacherItemBinding>> {
    private final List<SelectTeacherItemModel> mData;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, SelectTeacherItemModel itemModel);
    }

    public FaqSelectTeacherAdapter(List<SelectTeacherItemModel> data) {
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Called from the row layout with the row's model; with no listener set the tap is dropped.
     */
    public void onClickTeacherItem(View view, SelectTeacherItemModel itemModel) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, itemModel);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BindingHolder<FaqSelectTeacherItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        FaqSelectTeacherItemBinding binding = FaqSelectTeacherItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Without this the layout has no way to report a tap.
        binding.setAdapter(this);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder<FaqSelectTeacherItemBinding> holder, int position) {
        holder.binding.setTeacherItem(mData.get(position));
        // Forces the binding now, so the row is measured with this teacher's data and not with the
        // data it last showed.
        holder.binding.executePendingBindings();
    }
}
