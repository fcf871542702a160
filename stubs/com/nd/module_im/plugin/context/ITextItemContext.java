package com.nd.module_im.plugin.context;

import android.widget.TextView;

/** Stand-in (maker's IM component): the views of a text message item. */
public interface ITextItemContext extends IChatItemContext {
    TextView getMessageTextView();

    void setContentColor(int color);
}
