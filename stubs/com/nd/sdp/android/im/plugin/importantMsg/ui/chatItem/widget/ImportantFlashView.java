package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.widget;

import android.content.Context;
import android.widget.TextView;

/** Stand-in (maker's important-message plugin): the button that prompts about an important message. */
public class ImportantFlashView extends TextView {
    public ImportantFlashView(Context context) {
        super(context);
        setText("!");
    }
}
