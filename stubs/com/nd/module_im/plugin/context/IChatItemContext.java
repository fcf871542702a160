package com.nd.module_im.plugin.context;

import android.content.Context;
import android.view.ViewGroup;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/** Stand-in (maker's IM component): what a chat list item gives its plugins: its message and views. */
public interface IChatItemContext {
    Context getContext();

    ISDPMessage getMessage();

    /** The view that holds the item's bubble. */
    ViewGroup getContentParentView();
}
