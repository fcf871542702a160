package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Stand-in (maker's important-message plugin): the "我已知悉" (acknowledged) menu of a message. */
public class ImportantMenuView extends TextView {
    /** Hears the menu's choice. */
    public interface MenuItemClickListener {
        void onMenuItemClick(View view);
    }

    private MenuItemClickListener listener;

    public ImportantMenuView(Context context) {
        super(context);
        setText("我已知悉");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMenuItemClick(v);
                }
            }
        });
    }

    public void setMenuItemClickListener(MenuItemClickListener listener) {
        this.listener = listener;
    }
}
