package com.nd.module_im.plugin.context;

import com.nd.module_im.common.widget.MaskShapImageView;

/** Stand-in (maker's IM component): the views of a link message item. */
public interface ILinkItemContext extends IChatItemContext {
    MaskShapImageView getLinkImageView();
}
