/*
 * Wraps one item view with its view type and caches findViewById results by id, so each found view
 * is looked up once per holder.
 */
package com.nd.android.slp.teacher.widget.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * The views of one recycler item, looked up once by id.
 */
public class ViewHolder {

    private final View mConvertView;
    private final int mViewType;
    private final SparseArray<View> mViews = new SparseArray<>();

    private ViewHolder(View convertView, int viewType) {
        mConvertView = convertView;
        mViewType = viewType;
    }

    /**
     * Every call creates a new holder with an empty cache.
     */
    public static ViewHolder getMyViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView, viewType);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            // A null result is also stored, but get returns null for it again, so an id missing
            // from the view is searched on every call.
            mViews.put(id, view);
        }
        return (T) view;
    }

    public TextView getTextView(int id) {
        // Fails with ClassCastException if the view with this id is not a TextView.
        return get(id);
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getViewType() {
        return mViewType;
    }
}
