/*
 * Caches the child views of one list item, keyed by id, and stores itself in the item view's tag.
 * getMyViewHolder is the only way to create one and returns the tagged holder when the type
 * matches. The get methods look an id up once and then serve it from the cache.
 */
package com.nd.slp.exam.teacher.widget.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * The views of one list item, found once by id and kept; the holder is stored in the item view's
 * tag so a recycled view reuses it.
 */
public class ViewHolder {
    private final View mConvertView;
    private final int mViewType;
    private final SparseArray<View> mViews = new SparseArray<View>();

    private ViewHolder(View convertView, int viewType) {
        mConvertView = convertView;
        mViewType = viewType;
        // Storing itself in the tag is what lets getMyViewHolder find this holder again for a
        // reused view.
        convertView.setTag(this);
    }

    /** The holder kept in the view's tag, or a new one when there is none for this type. */
    public static ViewHolder getMyViewHolder(View convertView, int viewType) {
        Object tag = convertView.getTag();
        // The type is compared, so a view reused for another type gets a new holder that replaces
        // the tag.
        if (tag instanceof ViewHolder && ((ViewHolder) tag).mViewType == viewType) {
            return (ViewHolder) tag;
        }
        return new ViewHolder(convertView, viewType);
    }

    public View get(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            // A missing id caches null, and null is treated as a miss, so that id is looked up
            // again on every call.
            mViews.put(id, view);
        }
        return view;
    }

    public TextView getTextView(int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return (TextView) get(id);
    }

    public View getConvertView() {
        return mConvertView;
    }
}
