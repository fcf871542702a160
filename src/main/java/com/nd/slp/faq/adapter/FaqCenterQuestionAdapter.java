/*
 * Shows the caller's QuestionItemModel list, one row layout per item, through the
 * RecyclerViewExtAdapter hooks. Each new row gets the adapter's single QuestionItemHandler, and
 * each bind hands the row its model, so the layout itself reads the model and routes taps to the
 * handler.
 */
package com.nd.slp.faq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.slp.faq.databinding.FaqCenterQuestionItemBinding;
import com.nd.slp.faq.handler.QuestionItemHandler;
import com.nd.slp.faq.vm.QuestionItemModel;

import java.util.List;

/**
 * The questions of the FAQ centre; a tap opens the question (QuestionItemHandler). The list is
 * the caller's, so the caller notifies every change.
 */
public class FaqCenterQuestionAdapter extends RecyclerViewExtAdapter<BindingHolder<FaqCenterQuestionItemBinding>> {
    private final List<QuestionItemModel> mData;
    /**
     * One handler instance is shared by every row this adapter creates.
     */
    private final QuestionItemHandler mHandler = new QuestionItemHandler();

    public FaqCenterQuestionAdapter(List<QuestionItemModel> data) {
        mData = data;
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        // One layout only, so every recycled row can show any item.
        return 0;
    }

    @Override
    public BindingHolder<FaqCenterQuestionItemBinding> onCreateRealViewHolder(ViewGroup parent, int viewType) {
        FaqCenterQuestionItemBinding binding = FaqCenterQuestionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setHandler(mHandler);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindRealViewHolder(BindingHolder<FaqCenterQuestionItemBinding> holder, int position) {
        holder.binding.setQuestionItem(mData.get(position));
        // Applies the model now rather than on the next frame, so a recycled row is never measured
        // with the previous item's data.
        holder.binding.executePendingBindings();
    }
}
