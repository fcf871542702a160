/*
 * Draws one image-mode item of the header strip: an icon above a single line of text. It overrides
 * two hooks of MeBaseHeaderItemView: _initView inflates the layout and finds its views, and
 * updateView draws the item held in mHeaderItem.
 */
package com.nd.android.meui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.meui.util.MeUtils;
import com.nd.app.factory.slp.teacher.R;
import com.nd.smartcan.content.CsManager;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MeImageTextNumberView extends MeBaseHeaderItemView {
	private ImageView mIvIcon;
	private TextView mTvContent;

	public MeImageTextNumberView(Context context) {
		this(context, null);
	}

	public MeImageTextNumberView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MeImageTextNumberView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	protected void _initView() {
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
		LayoutInflater.from(mContext).inflate(R.layout.me_view_image_text_number, this, true);
		mIvIcon = (ImageView) findViewById(R.id.ivIcon);
		mTvContent = (TextView) findViewById(R.id.tvContent);
	}
	
	@Override
	protected void updateView() {
		// A null item leaves the view unchanged. An empty icon keeps whatever image is already
		// shown.
		if (mHeaderItem != null) {
			if (!TextUtils.isEmpty(mHeaderItem.getIcon())) {
				// The icon id becomes a download URL requested at the 240 size.
				ImageLoader.getInstance().displayImage(
						MeUtils.formatUrl(CsManager.getDownCsUrlByRangeDen(mHeaderItem.getIcon()), CsManager.CS_FILE_SIZE.SIZE_240.getSize()), mIvIcon);
			}

			String name = mHeaderItem.getName();
			// Missing parts become empty, so "null" is never shown. For example, name "Fans" and
			// value "12" give "Fans 12", and when both are missing a single space is shown.
			if (TextUtils.isEmpty(name)) {
				name = "";
			}

			String value = mHeaderItem.getValue();
			if (TextUtils.isEmpty(value)) {
				value = "";
			}
			mTvContent.setText(name + " " + value);
		}
	}
}
