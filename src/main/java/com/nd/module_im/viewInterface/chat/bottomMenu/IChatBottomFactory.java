/*
 * Maps one IConversation to the IBottomFunction list shown in that chat's bottom menu.
 */
package com.nd.module_im.viewInterface.chat.bottomMenu;

import com.nd.android.sdp.im_plugin_sdk.IBottomFunction;

import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;

/**
 * 会话自带的底部菜单
 */
public interface IChatBottomFactory {
    List<IBottomFunction> getMenus(IConversation conversation);
}
