/*
 * Shows one mixed list in which each element's class picks its layout: QuestionItemModel rows get
 * the question layout and QuestionItemHandler, and every other element gets the answer layout with
 * AnswerItemHandler and the adapter itself. The answer layout calls back onClickAccept and
 * onClickEditAnswer, which both forward to the one OnAcceptClickListener. The view type from
 * getItemViewType decides which binding onCreateViewHolder makes, and onBindViewHolder then tests
 * that binding's class to pick the model cast.
 */
package com.nd.slp.faq.adapter;

import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.slp.faq.databinding.FaqQuestionDetailAnswerItemBinding;
import com.nd.slp.faq.databinding.FaqQuestionDetailQuestionItemBinding;
import com.nd.slp.faq.handler.AnswerItemHandler;
import com.nd.slp.faq.handler.QuestionItemHandler;
import com.nd.slp.faq.vm.AnswerItemModel;
import com.nd.slp.faq.vm.QuestionItemModel;

import java.util.List;

/**
 * A question with its answers: a QuestionItemModel row shows the question, an AnswerItemModel row
 * an answer. Accept and edit taps of an answer (from its binding) go to the OnAcceptClickListener.
 * The list is the caller's, so the caller notifies every change.
 */
public class FaqQuestionDetailAdapter extends RecyclerView.Adapter<BindingHolder<ViewDataBinding>> {
    private static final int TYPE_QUESTION = 0;
    private static final int TYPE_ANSWER = 1;

    /**
     * Every element that is not a QuestionItemModel must be an AnswerItemModel; anything else gets
     * the answer layout, and its cast in onBindViewHolder throws ClassCastException.
     */
    private final List<BaseObservable> mData;
    private final QuestionItemHandler mQuestionHandler = new QuestionItemHandler();
    private final AnswerItemHandler mAnswerHandler = new AnswerItemHandler();
    private OnAcceptClickListener mOnAcceptClickListener;

    public interface OnAcceptClickListener {
        void onAcceptClick(View v, AnswerItemModel data);

        void onEditAnswerClick(View v, AnswerItemModel data);
    }

    public FaqQuestionDetailAdapter(List<BaseObservable> data) {
        mData = data;
    }

    public void setOnAcceptClickListener(OnAcceptClickListener listener) {
        mOnAcceptClickListener = listener;
    }

    /**
     * Both callbacks are dropped when no listener is set; the field is read per tap, so the
     * listener can be set after the rows exist.
     */
    public void onClickAccept(View view, AnswerItemModel data) {
        if (mOnAcceptClickListener != null) {
            mOnAcceptClickListener.onAcceptClick(view, data);
        }
    }

    public void onClickEditAnswer(View view, AnswerItemModel data) {
        if (mOnAcceptClickListener != null) {
            mOnAcceptClickListener.onEditAnswerClick(view, data);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, [question, answer, answer] gives the types 0, 1, 1.
        return mData.get(position) instanceof QuestionItemModel ? TYPE_QUESTION : TYPE_ANSWER;
    }

    @Override
    public BindingHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_QUESTION) {
            FaqQuestionDetailQuestionItemBinding binding = FaqQuestionDetailQuestionItemBinding.inflate(inflater, parent, false);
            binding.setHandler(mQuestionHandler);
            return new BindingHolder<ViewDataBinding>(binding);
        }
        FaqQuestionDetailAnswerItemBinding binding = FaqQuestionDetailAnswerItemBinding.inflate(inflater, parent, false);
        binding.setHandler(mAnswerHandler);
        // Lets the answer layout call onClickAccept and onClickEditAnswer.
        binding.setAdapter(this);
        return new BindingHolder<ViewDataBinding>(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder<ViewDataBinding> holder, int position) {
        Object item = mData.get(position);
        // The binding class mirrors the view type chosen above, so testing it is the same as
        // testing the item's class.
        if (holder.binding instanceof FaqQuestionDetailQuestionItemBinding) {
            ((FaqQuestionDetailQuestionItemBinding) holder.binding).setQuestionItem((QuestionItemModel) item);
        } else {
            ((FaqQuestionDetailAnswerItemBinding) holder.binding).setAnswerItem((AnswerItemModel) item);
        }
        holder.binding.executePendingBindings();
    }
}
