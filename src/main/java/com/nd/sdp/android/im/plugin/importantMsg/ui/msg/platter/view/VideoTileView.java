/*
 * Square video tile that leaves data binding to the default video tile and only overrides sizing,
 * giving the same square as the audio tile.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.msg.platter.view;

import android.content.Context;
import android.widget.AbsListView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.im.editwidget.tilePlatter.defaultTile.DefaultIMVideoTileView;

public class VideoTileView extends DefaultIMVideoTileView {
	public VideoTileView(Context context) {
		super(context);
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	protected void initViewSize() {
		int itemHeight = getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_msg_view_normal_size);
		AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) getLayoutParams();
		// Builds new params when none are attached. Otherwise it edits the attached ones, which
		// must be AbsListView.LayoutParams.
		if (layoutParams == null) {
			layoutParams = new AbsListView.LayoutParams(itemHeight, itemHeight);
		} else {
			layoutParams.width = itemHeight;
			layoutParams.height = itemHeight;
		}
		setLayoutParams(layoutParams);
	}
}
