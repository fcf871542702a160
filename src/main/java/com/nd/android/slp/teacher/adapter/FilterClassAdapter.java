/*
 * Shows each SimpleClassInfo's class name in a checkable row, so the list's choice mode can mark
 * which class is picked.
 */
package com.nd.android.slp.teacher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;

import java.util.List;

/**
 * The classes of the exam filter; position 0 is "all classes".
 */
public class FilterClassAdapter extends BaseRefrenceAdapter<SimpleClassInfo> {

    public FilterClassAdapter(List<SimpleClassInfo> datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of this layout must be a CheckedTextView, because the row is cast to one
            // below and no child view is looked up.
            convertView = View.inflate(parent.getContext(), R.layout.item_filter_class, null);
        }
        ((CheckedTextView) convertView).setText(getItem(position).getClass_name());
        return convertView;
    }
}
