package com.nd.sdp.im.editwidget.tilePlatter.defaultTile;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

/**
 * Stand-in (maker's edit widgets): the view of a voice tile: its length; a click on an editable
 * tile removes it from the platter's view.
 */
public class DefaultIMAudioTileView extends FrameLayout implements View.OnClickListener {
    protected BaseTile mTile;
    protected TextView mTv_duration;
    private boolean editable;

    public DefaultIMAudioTileView(Context context) {
        super(context);
        mTv_duration = new TextView(context);
        addView(mTv_duration);
    }

    protected void initViewSize() {
    }

    public void initData() {
    }

    protected void initEvent() {
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void onClick(View v) {
        if (editable && getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }
}
