/*
 * Header item view that inflates a layout holding a number text and a name text into itself, then
 * shows the item's value and name. A null value or name is shown as an empty string.
 */
package com.nd.android.meui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;

/**
 * Shows one header item as its value above its name.
 */
public class MeTextNumberView extends MeBaseHeaderItemView {
	private TextView mTvNumber;
	private TextView mTvName;

	public MeTextNumberView(Context context) {
		this(context, null);
	}

	public MeTextNumberView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	@Override
	protected void _initView() {
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
		// The inflated layout is attached to this view, so findViewById below finds its views.
		LayoutInflater.from(mContext).inflate(R.layout.me_view_text_number, this, true);
		// These fields have no initializers, so the values set here during the base constructor
		// stay in place.
		mTvNumber = (TextView) findViewById(R.id.tvNumber);
		mTvName = (TextView) findViewById(R.id.tvName);
	}

	@Override
	protected void updateView() {
		if (mHeaderItem != null) {
			mTvNumber.setText(mHeaderItem.getValue() == null ? "" : mHeaderItem.getValue());
			mTvName.setText(mHeaderItem.getName() == null ? "" : mHeaderItem.getName());
		}
	}
}
