/*
 * Feeds a grid with one text cell per filter name; the grid owns the checked position and calls
 * setChecked on the cell, which swaps its background. Cells are built in code, not inflated, and
 * reused through convertView.
 */
package com.nd.slp.faq.teacher.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;

import java.util.List;

/**
 * The choices of one FAQ list filter (status, area or grade) in a grid. Each cell shows one name
 * and marks itself when the grid checks its position.
 */
public class FaqCenterFilterAdapter extends BaseAdapter {
    private final List<String> mNames;

    public FaqCenterFilterAdapter(List<String> names) {
        mNames = names;
    }

    @Override
    public int getCount() {
        // A null list counts as no choices, so the grid shows nothing.
        return mNames == null ? 0 : mNames.size();
    }

    @Override
    public String getItem(int position) {
        return mNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are stable only while the list is not changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter has one view type and only ever returns
        // CheckableTextView cells, so any recycled view is one of them.
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new CheckableTextView(parent);
        }
        view.setText(getItem(position));
        return view;
    }

    /** A cell whose background follows the grid's checked state. */
    private static class CheckableTextView extends TextView implements Checkable {
        private boolean mChecked;

        CheckableTextView(ViewGroup parent) {
            super(parent.getContext());
            float density = getResources().getDisplayMetrics().density;
            // A fixed height of 32 dp turned into pixels, e.g. density 2 gives 64 px; the width
            // fills the grid column.
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (32 * density)));
            setGravity(Gravity.CENTER);
            setMaxLines(1);
            // Sets the unselected background at creation; mChecked alone would leave the cell with
            // no background until the grid first checks it.
            setChecked(false);
        }

        @Override
        public void setChecked(boolean checked) {
            mChecked = checked;
            // The background is the only visible sign of the checked state, so any other styling
            // must be changed here too.
            setBackgroundResource(checked ? R.drawable.slp_faq_center_filter_selected : R.drawable.slp_faq_center_filter_item_bg);
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }
    }
}
