/*
 * Holds its own copy of the search results, filled by clear then addAll, and shows each as a title
 * and an answer count. Rows are inflated with the context given at construction, and the same
 * context starts FaqQuestionDetailActivity when a row is tapped.
 */
package com.nd.slp.faq.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nd.slp.faq.FaqQuestionDetailActivity;
import com.nd.slp.faq.databinding.FaqCenterSearchQuestionItemBinding;
import com.nd.slp.faq.network.bean.SearchQuestionItemBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The questions found by the instant search, each with its answer count; a tap opens the
 * question. The caller notifies after clear and addAll.
 */
public class FaqCenterSearchQuestionAdapter extends RecyclerView.Adapter<BindingHolder<FaqCenterSearchQuestionItemBinding>> {
    private final Context mContext;
    private final List<SearchQuestionItemBean> mData = new ArrayList<>();

    public FaqCenterSearchQuestionAdapter(Context context) {
        mContext = context;
    }

    public void clear() {
        mData.clear();
    }

    /**
     * A null collection is ignored and leaves the list as it was; duplicates are kept.
     */
    public void addAll(Collection<SearchQuestionItemBean> items) {
        if (items != null) {
            mData.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BindingHolder<FaqCenterSearchQuestionItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(FaqCenterSearchQuestionItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<FaqCenterSearchQuestionItemBinding> holder, int position) {
        final SearchQuestionItemBean item = mData.get(position);
        holder.binding.questionTitle.setText(item.getTitle());
        // String.valueOf is needed because TextView.setText(int) would take the count as a string
        // resource id.
        holder.binding.answerNum.setText(String.valueOf(item.getAnswer_count()));
        // The listener is replaced on every bind and captures the item bound now, so a recycled
        // row always opens the question it shows.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(
                FaqQuestionDetailActivity.getIntent(mContext, item.getQuestion_id())));
    }
}
