package com.nd.ele.android.exp.common.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's e-learning exam player): a list adapter that shows the items of an
 * intermediary followed by footer views.
 */
public class RecyclerViewHeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FOOTER = Integer.MIN_VALUE;
    private final IRecyclerViewIntermediary intermediary;
    private final List<View> footers = new ArrayList<View>();

    /** Gives the items of a list and makes and fills their views. */
    public interface IRecyclerViewIntermediary<VH extends RecyclerView.ViewHolder> {
        int getItemCount();

        Object getItem(int position);

        int getItemViewType(int position);

        VH getViewHolder(ViewGroup parent, int viewType);

        void populateViewHolder(VH holder, int position);
    }

    public RecyclerViewHeaderFooterAdapter(RecyclerView.LayoutManager layoutManager, IRecyclerViewIntermediary intermediary) {
        this.intermediary = intermediary;
    }

    public void addFooter(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return intermediary.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        int items = intermediary.getItemCount();
        return position < items ? intermediary.getItemViewType(position) : FOOTER + position - items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= FOOTER && viewType < FOOTER + footers.size()) {
            return new RecyclerView.ViewHolder(footers.get(viewType - FOOTER)) {
            };
        }
        return intermediary.getViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < intermediary.getItemCount()) {
            intermediary.populateViewHolder(holder, position);
        }
    }
}
