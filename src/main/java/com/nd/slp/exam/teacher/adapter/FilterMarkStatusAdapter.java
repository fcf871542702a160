/*
 * Shows each filter mark status as the text of one checkable row, with the row's check state
 * handled by the list itself.
 */
package com.nd.slp.exam.teacher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.entity.FilterMarkStatus;

import java.util.List;

/**
 * Filter Items Adapter
 */
public class FilterMarkStatusAdapter extends BaseRefrenceAdapter<FilterMarkStatus>
{

	public FilterMarkStatusAdapter(List<FilterMarkStatus> datas)
	{
		super(datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = View.inflate(parent.getContext(), R.layout.slp_te_item_filter_class, null);
		}

		// The inflated layout's root view must be a CheckedTextView, or this cast fails.
		CheckedTextView ctvFilterName = (CheckedTextView) convertView;
		ctvFilterName.setText(getItem(position).getText());

		return convertView;
	}

	public List<FilterMarkStatus> getDatas()
	{
		return mDatas;
	}
}
