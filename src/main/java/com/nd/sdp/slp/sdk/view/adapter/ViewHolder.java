/*
 * Holds one row view and finds each child view by id on first request, caching it in a SparseArray
 * for later binds of the same row.
 */
package com.nd.sdp.slp.sdk.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * A row of a {@link ViewBindAdapter}; finds its views by id once.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public View get(int id) {
        View view = mViews.get(id);
        // An id that findViewById doesn't find stores null, so it is looked up again on the next
        // call.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public TextView getTextView(int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return (TextView) get(id);
    }
}
