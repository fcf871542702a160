/*
 * Static lookup that keeps a SparseArray of found children in the row's tag, so that row's tag
 * cannot be used for anything else.
 */
package com.nd.slp.exam.teacher.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds the views of a list row once and keeps them in the row's tag.
 */
public final class ViewHolder {

    private ViewHolder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> views = (SparseArray<View>) convertView.getTag();
        if (views == null) {
            views = new SparseArray<View>();
            convertView.setTag(views);
        }
        View child = views.get(id);
        // A view that isn't found stores null and is searched for again next time.
        if (child == null) {
            child = convertView.findViewById(id);
            views.put(id, child);
        }
        // Unchecked cast: a wrong T throws ClassCastException at the caller, not here.
        return (T) child;
    }
}
