/*
 * BaseAdapter over a list the caller owns. Counts and items come straight from mDatas, and
 * resetDatas swaps the list and tells the view to redraw.
 */
package com.nd.slp.exam.teacher.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list held by reference: changes made to the list show after
 * notifyDataSetChanged. Subclasses make the rows.
 */
public abstract class BaseRefrenceAdapter<T> extends BaseAdapter {
    protected List<T> mDatas;

    public BaseRefrenceAdapter(List<T> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never calls getItem on it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    /** Shows datas from now on, in place of the list held. */
    public void resetDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }
}
