package com.nd.module_im.plugin.context;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Stand-in (maker's IM component): the views of a file message item. */
public interface IFileItemContext extends IChatItemContext {
    TextView getFileNameView();

    TextView getFileStateView();

    TextView getFileSizeView();

    TextView getFileRemainTimeView();

    RelativeLayout getFileContentView();

    ProgressBar getFileProgressBar();
}
