package com.nd.schoollife.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.schoollife.ui.common.process.InputContentIconsManager;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (maker's schoollife/forum UI): the extra actions of the comment input, as a grid of icons with their names. */
public class CommentIconAdapter extends BaseAdapter {
    private final Context context;
    private List<InputContentIconsManager.Icon> icons = new ArrayList<>();

    public CommentIconAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<InputContentIconsManager.Icon> icons) {
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public InputContentIconsManager.Icon getItem(int position) {
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        InputContentIconsManager.Icon icon = getItem(position);
        view.setText(icon.textRes);
        view.setCompoundDrawablesWithIntrinsicBounds(0, icon.iconRes, 0, 0);
        return view;
    }
}
