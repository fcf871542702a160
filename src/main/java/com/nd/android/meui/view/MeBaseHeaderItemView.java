/*
 * Base view for one header item. The constructor builds the child views through _initView and
 * makes the whole view clickable. setValue stores the item and the page values and then redraws,
 * and a tap hands the item's address to JumpHelper.
 */
package com.nd.android.meui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.android.meui.util.JumpHelper;
import com.nd.android.pagesdk.bean.PageHeaderItem;

import utils.urlParam.UrlMacroparameterUtils;

/**
 * One figure of the home page header. Subclasses build their views and show the item; a tap
 * opens the item's address.
 */
public abstract class MeBaseHeaderItemView extends LinearLayout implements View.OnClickListener {
	protected Context mContext;
	protected PageHeaderItem mHeaderItem;
	protected UrlMacroparameterUtils.UrlParamValue mUrlParamValue;

	public MeBaseHeaderItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		// Runs inside the base constructor, before any subclass field initializers run, so an
		// initializer on a field set in _initView would overwrite that field.
		_initView();
		setOnClickListener(this);
	}

	protected abstract void _initView();

	protected abstract void updateView();

	public void setValue(PageHeaderItem item, UrlMacroparameterUtils.UrlParamValue urlParamValue) {
		mHeaderItem = item;
		mUrlParamValue = urlParamValue;
		updateView();
	}

	@Override
	public void onClick(View v) {
		// A tap before setValue does nothing.
		if (mHeaderItem != null) {
			JumpHelper.performHeaderJump(mContext, mHeaderItem.getUri(), mUrlParamValue);
		}
	}
}
