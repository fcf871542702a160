package com.nd.sdp.im.editwidget.tilePlatter.defaultTile;

import android.content.Context;
import android.widget.ImageView;

import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

/** Stand-in (maker's edit widgets): the view of a video tile. */
public class DefaultIMVideoTileView extends ImageView {
    protected BaseTile mTile;

    public DefaultIMVideoTileView(Context context) {
        super(context);
    }

    protected void initViewSize() {
    }

    public void initData() {
    }
}
