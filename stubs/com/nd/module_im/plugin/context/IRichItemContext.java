package com.nd.module_im.plugin.context;

import android.widget.TextView;

/** Stand-in (maker's IM component): the views of a rich text message item. */
public interface IRichItemContext extends IChatItemContext {
    TextView getMessageTextView();

    void setContentColor(int color);
}
