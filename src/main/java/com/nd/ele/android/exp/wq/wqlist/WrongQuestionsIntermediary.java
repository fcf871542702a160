/*
 * Adapter rows for the wrong-question list, built on the load-more base class. It keeps its own
 * list, which setItems() replaces for a first page and addItems() extends for later pages. Each
 * row renders a question's HTML content and its wrong-answer count. Each row is tagged with its
 * position so that one shared click listener can tell the rows apart.
 */
package com.nd.ele.android.exp.wq.wqlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.adapter.LoadMoreIntermediary;
import com.nd.ele.android.exp.data.model.wq.WrongQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * E-learning wrong-question book, written from its callers: the rows of the wrong-question list:
 * the question and how often it was answered wrong; a tap gives the row's position (tag).
 */
public class WrongQuestionsIntermediary extends LoadMoreIntermediary<WrongQuestionsIntermediary.Holder, WrongQuestion> {
    private final Context context;
    /**
     * Never null: setItems() swaps in a fresh copy and addItems() appends to it.
     */
    private List<WrongQuestion> items = new ArrayList<WrongQuestion>();
    private View.OnClickListener listener;

    static class Holder extends RecyclerView.ViewHolder {
        final TextView content;
        final TextView wrongCount;

        Holder(View view) {
            super(view);
            content = (TextView) view.findViewById(R.id.tv_content);
            wrongCount = (TextView) view.findViewById(R.id.tv_wrong_count);
        }
    }

    public WrongQuestionsIntermediary(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy, so any changes the caller makes show up in the adapter.
     */
    public List<WrongQuestion> getWrongQuestions() {
        return items;
    }

    @Override
    public void setItems(List<WrongQuestion> items) {
        // Copies the given list so that later changes to the caller's list do not alter the rows.
        this.items = items == null ? new ArrayList<WrongQuestion>() : new ArrayList<WrongQuestion>(items);
    }

    @Override
    public void addItems(List<WrongQuestion> more) {
        if (more != null) {
            items.addAll(more);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WrongQuestion getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public Holder getViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ele_exp_wq_item_wrong_question, parent, false));
    }

    @Override
    public void populateViewHolder(Holder holder, int position) {
        WrongQuestion question = items.get(position);
        // Null content shows as blank; any other content is parsed as HTML.
        holder.content.setText(question.getContent() == null ? "" : Html.fromHtml(question.getContent()));
        holder.wrongCount.setText(context.getString(R.string.ele_exp_wq_wrong_times, question.getWrongTimes()));
        // The position is stored as the tag because the listener is shared. It is reset on every
        // bind, so a recycled row carries its new position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(listener);
    }
}
