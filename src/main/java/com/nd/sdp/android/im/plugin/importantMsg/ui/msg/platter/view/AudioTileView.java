/*
 * Square tile for an audio item that keeps the default audio tile's behaviour but makes the whole
 * tile clickable, copies the tile's editable flag onto the view and shows the clip's duration.
 * Sizing forces width and height to one dimension resource.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.msg.platter.view;

import android.content.Context;
import android.widget.AbsListView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.im.plugin.importantMsg.ui.msg.platter.tile.AudioTile;
import com.nd.sdp.im.editwidget.tilePlatter.defaultTile.DefaultIMAudioTileView;

public class AudioTileView extends DefaultIMAudioTileView {
	public AudioTileView(Context context) {
		super(context);
	}

	@Override
	protected void initEvent() {
		super.initEvent();
		// Passing this as the listener means the superclass supplies the click handling for taps
		// anywhere on the tile.
		setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		setEditable(mTile.isEditable());
		//需要显示音频时长
		int duration = ((AudioTile) mTile).getAudioContent().getAudioFile().getDuration();
		// Integer division drops the remainder, so a duration of 65400 is shown as 65.
		String strDuration = String.format(getResources().getString(R.string.editwidget_audio_duration), duration / 1000);
		mTv_duration.setText(strDuration);
	}

	@Override
	protected void initViewSize() {
		int itemHeight = getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_msg_view_normal_size);
		AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) getLayoutParams();
		// Params may not be attached yet. When they are, they must be AbsListView.LayoutParams or
		// the cast above throws.
		if (layoutParams == null) {
			layoutParams = new AbsListView.LayoutParams(itemHeight, itemHeight);
		} else {
			layoutParams.width = itemHeight;
			layoutParams.height = itemHeight;
		}
		setLayoutParams(layoutParams);
	}
}
