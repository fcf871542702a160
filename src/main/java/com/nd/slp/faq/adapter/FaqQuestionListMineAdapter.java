/*
 * Shows the caller's QuestionItemModel list with one layout per row, through the
 * RecyclerViewExtAdapter hooks. Click and long-click listeners are installed once per row when it
 * is created, not on each bind, and they look up both the adapter's listener and the row position
 * only when the user acts.
 */
package com.nd.slp.faq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.slp.faq.adapter.listener.OnRecyclerViewItemClickListener;
import com.nd.slp.faq.adapter.listener.OnRecyclerViewLongItemClickListener;
import com.nd.slp.faq.databinding.FaqQuestionMineItemBinding;
import com.nd.slp.faq.vm.QuestionItemModel;

import java.util.List;

/**
 * The user's own questions; taps and long presses go to the listeners with the row position.
 * The list is the caller's, so the caller notifies every change.
 */
public class FaqQuestionListMineAdapter extends RecyclerViewExtAdapter<BindingHolder<FaqQuestionMineItemBinding>> {
    private final List<QuestionItemModel> mData;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerViewLongItemClickListener mOnLongItemClickListener;

    public FaqQuestionListMineAdapter(List<QuestionItemModel> data) {
        mData = data;
    }

    /**
     * Listeners may be set after rows exist, since the row callbacks read these fields on each
     * event.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        mOnLongItemClickListener = listener;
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
    public BindingHolder<FaqQuestionMineItemBinding> onCreateRealViewHolder(ViewGroup parent, int viewType) {
        final BindingHolder<FaqQuestionMineItemBinding> holder = new BindingHolder<>(
                FaqQuestionMineItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // getAdapterPosition is read at tap time, so it follows moves and inserts; it is
                // -1 (NO_POSITION) when the row has left the adapter's data, and the listener gets
                // that -1 as it is.
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnLongItemClickListener == null) {
                // Returning false leaves the long press unconsumed when no listener is set; true
                // below marks it handled.
                return false;
            }
            mOnLongItemClickListener.onLongItemClick(v, holder.getAdapterPosition());
            return true;
        });
        return holder;
    }

    @Override
    public void onBindRealViewHolder(BindingHolder<FaqQuestionMineItemBinding> holder, int position) {
        holder.binding.setQuestionItem(mData.get(position));
        holder.binding.executePendingBindings();
    }
}
