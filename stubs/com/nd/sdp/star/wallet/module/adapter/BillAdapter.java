package com.nd.sdp.star.wallet.module.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.sdp.star.wallet.module.entity.PersonalDonateRowsItem;

import java.util.List;

/**
 * Stand-in (maker's wallet component): the rows of a donation list: time, channel and amount.
 */
public class BillAdapter extends BaseAdapter {
    private final Context context;
    private List<PersonalDonateRowsItem> items;

    public BillAdapter(List<PersonalDonateRowsItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void updateData(List<PersonalDonateRowsItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public PersonalDonateRowsItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(32, 24, 32, 24);
        PersonalDonateRowsItem item = getItem(position);
        view.setText(item.getTime() + "  " + item.getChannel() + "  " + item.getAmount() + " " + item.getCurrency());
        return view;
    }
}
