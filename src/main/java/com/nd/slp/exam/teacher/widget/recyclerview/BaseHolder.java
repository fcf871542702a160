/*
 * A RecyclerView holder built around the item view's tagged ViewHolder. The second constructor
 * inflates the layout itself, and both end up with the same lookup helper.
 */
package com.nd.slp.exam.teacher.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps the ViewHolder that ViewHolder.getMyViewHolder builds from the item view, so bind methods
 * receive that instead of this holder.
 */
public class BaseHolder extends RecyclerView.ViewHolder {
    private ViewHolder viewHolder;

    public BaseHolder(View itemView, int viewType) {
        super(itemView);
        // If the item view's tag already holds a ViewHolder of the same type, that one is reused.
        // Otherwise a new one is created and stored in the tag.
        viewHolder = ViewHolder.getMyViewHolder(itemView, viewType);
    }

    public BaseHolder(ViewGroup parent, int viewType, int layoutId) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), viewType);
    }

    /**
     * Bind code reads child views through this helper, which caches them by id.
     */
    public ViewHolder getViewHolder() {
        return viewHolder;
    }
}
