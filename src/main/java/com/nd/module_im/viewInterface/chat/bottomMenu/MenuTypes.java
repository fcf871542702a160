/*
 * A bottom-menu entry built only from fixed data: a url, a string and a drawable resource id, its
 * conversation and a listener. The label is resolved from titleResId against the Context given at
 * call time, and a click forwards the url and conversation to the TypeClickListener, so the item
 * itself holds no click logic.
 */
package com.nd.module_im.viewInterface.chat.bottomMenu;

import android.content.Context;

import nd.sdp.android.im.sdk.im.conversation.IConversation;

/**
 * 会话自带的底部菜单项，以 url 标识；点击交给 TypeClickListener
 */
public class MenuTypes extends BottomMenuItem {
    public interface TypeClickListener {
        void onTypeClick(Context context, String url, IConversation conversation);
    }

    private final String url;
    private final int iconResId;
    private final int titleResId;
    private final IConversation conversation;
    private final TypeClickListener listener;

    public MenuTypes(String url, int iconResId, int titleResId, IConversation conversation, TypeClickListener listener) {
        this.url = url;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.conversation = conversation;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(titleResId);
    }

    @Override
    public int getAppResId() {
        return iconResId;
    }

    @Override
    public void onClick(Context context) {
        // With a null listener the item does nothing: clicks are dropped silently.
        if (listener != null) {
            listener.onTypeClick(context, url, conversation);
        }
    }
}
