package com.nd.ele.android.exp.wq.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Stand-in (maker's e-learning wrong-question book): the pages of the detail pager; each page's
 * fragment gets its arguments and its index ("index").
 */
public class WqPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    private List<WqTabItem> items;

    public WqPagerAdapter(Context context, FragmentManager fm, List<WqTabItem> items) {
        super(fm);
        this.context = context;
        this.items = items;
    }

    public void setTabItems(List<WqTabItem> items) {
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        WqTabItem item = items.get(position);
        Bundle args = new Bundle(item.args);
        args.putInt("index", position);
        return Fragment.instantiate(context, item.fragment.getName(), args);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(items.get(position).titleRes);
    }
}
