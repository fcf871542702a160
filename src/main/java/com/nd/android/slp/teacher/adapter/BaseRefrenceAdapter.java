/*
 * Base for list adapters that read rows straight from one list; subclasses write only getView, and
 * the count, items and ids come from here.
 */
package com.nd.android.slp.teacher.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list the caller keeps: changes to that list show after notifyDataSetChanged.
 */
public abstract class BaseRefrenceAdapter<T> extends BaseAdapter {

    protected List<T> mDatas;

    public BaseRefrenceAdapter(List<T> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
