/*
 * Static helper that adapters call from getView to find a row's child views. Each row keeps its
 * own map from id to view under a separate tag key.
 */
package com.nd.android.slp.teacher.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Caches the views of a list item in the item's tag, so each id is looked up once.
 */
public final class ViewHolder {

    private ViewHolder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> views = (SparseArray<View>) convertView.getTag(com.nd.app.factory.slp.teacher.R.id.slp_teacher_tag_view_holder);
        if (views == null) {
            views = new SparseArray<>();
            convertView.setTag(com.nd.app.factory.slp.teacher.R.id.slp_teacher_tag_view_holder, views);
        }
        View view = views.get(id);
        // Only the first call for an id on a row runs findViewById. An id that finds nothing
        // stores null, so the next call searches again.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
