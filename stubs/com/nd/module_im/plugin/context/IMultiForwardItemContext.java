package com.nd.module_im.plugin.context;

import android.widget.TextView;

/** Stand-in (maker's IM component): the views of a forwarded-messages item. */
public interface IMultiForwardItemContext extends IChatItemContext {
    TextView getTitleView();

    TextView getContentView();
}
