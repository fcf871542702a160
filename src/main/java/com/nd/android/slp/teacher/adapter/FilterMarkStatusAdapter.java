/*
 * Shows each FilterMarkStatus as a CheckedTextView row whose text comes from the item, reusing
 * rows that are passed back in.
 */
package com.nd.android.slp.teacher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.nd.android.slp.teacher.entity.FilterMarkStatus;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.List;

public class FilterMarkStatusAdapter extends BaseRefrenceAdapter<FilterMarkStatus> {

	public FilterMarkStatusAdapter(List<FilterMarkStatus> datas) {
		super(datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The inflated layout's root has to be a CheckedTextView, because the cast below
			// assumes it.
			convertView = View.inflate(parent.getContext(), R.layout.item_filter_class, null);
		}
		CheckedTextView ctv = (CheckedTextView)convertView;
		ctv.setText(getItem(position).getText());
		return convertView;
	}
	
	/**
	 * Returns the base adapter's list itself, so changes made by callers act on the adapter's
	 * data.
	 */
	public List<FilterMarkStatus> getDatas() {
		return mDatas;
	}
}
