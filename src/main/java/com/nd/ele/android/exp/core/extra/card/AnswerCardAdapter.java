/*
 * Feeds a sticky-header grid with the answer card. The constructor flattens the quiz indexes of
 * every section into one list, the grid splits that list again using each section's count, and
 * each cell shows a quiz number marked as answered or current. Each cell carries its quiz index as
 * its tag, so the shared click listener knows which quiz was tapped.
 */
package com.nd.ele.android.exp.core.extra.card;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * E-learning exam player, written from its callers: the numbers of the answer card under their
 * section titles; the current quiz and the answered ones are marked; a tap gives the quiz's index
 * (tag).
 */
public class AnswerCardAdapter extends BaseAdapter implements StickyGridHeadersBaseAdapter {
    private final Context context;
    private final ProblemContext problemContext;
    private final int currentPosition;
    private final List<AnswerCardInfo> sections;
    /**
     * This is a copy made at construction while header counts are read live from sections. Section
     * lists must therefore not change afterwards, or the two will disagree.
     */
    private final List<Integer> indexes = new ArrayList<Integer>();
    private final View.OnClickListener listener;

    public AnswerCardAdapter(Context context, ProblemContext problemContext, int currentPosition, List<AnswerCardInfo> sections,
                             View.OnClickListener listener) {
        this.context = context;
        this.problemContext = problemContext;
        this.currentPosition = currentPosition;
        this.sections = sections;
        this.listener = listener;
        // Sections are concatenated in order. For example, sections [0,1] and [2,3,4] give indexes
        // [0,1,2,3,4], with header counts 2 and 3.
        for (AnswerCardInfo section : sections) {
            indexes.addAll(section.getQuizIndexes());
        }
    }

    @Override
    public int getCount() {
        return indexes.size();
    }

    @Override
    public Integer getItem(int position) {
        return indexes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getNumHeaders() {
        return sections.size();
    }

    @Override
    public int getCountForHeader(int header) {
        // The grid uses these counts to decide where each header starts in the flat list, so they
        // must add up to getCount().
        return sections.get(header).getQuizIndexes().size();
    }

    @Override
    public View getHeaderView(int header, View convertView, ViewGroup parent) {
        // Any recycled TextView is reused. The padding values are in pixels, not dp.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(16, 16, 16, 8);
        view.setText(sections.get(header).getTitle());
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflated layout must contain tv_answer_card_item with a background drawable,
            // because getView sets a level on that background.
            convertView = LayoutInflater.from(context).inflate(R.layout.ele_exp_core_item_answer_card_num, parent, false);
        }
        TextView item = (TextView) convertView.findViewById(R.id.tv_answer_card_item);
        int index = indexes.get(position);
        Answer answer = problemContext.getUserAnswerByIndex(index);
        // The label is one-based while the tag stays zero-based: index 4 shows "5" and has tag 4.
        item.setText(String.valueOf(index + 1));
        item.setTag(index);
        item.setOnClickListener(listener);
        // A quiz counts as answered only when the user has an answer for it and that answer is
        // done.
        item.setSelected(answer != null && answer.isDone());
        item.setTextColor(index == currentPosition ? Color.WHITE : Color.DKGRAY);
        // The background level marks the current quiz with 0 and every other quiz with 1, so the
        // drawable has to pick its look by level.
        item.getBackground().setLevel(index == currentPosition ? 0 : 1);
        return convertView;
    }
}
