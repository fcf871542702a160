package com.nd.module_im.plugin.context;

import android.widget.RelativeLayout;

import com.nd.module_im.common.widget.MaskShapImageView;

/** Stand-in (maker's IM component): the views of a picture message item. */
public interface IPictureItemContext extends IChatItemContext {
    RelativeLayout getPictureContentView();

    MaskShapImageView getPictureImageView();
}
