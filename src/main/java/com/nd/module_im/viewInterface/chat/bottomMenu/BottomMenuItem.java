package com.nd.module_im.viewInterface.chat.bottomMenu;

import com.nd.android.sdp.im_plugin_sdk.IBottomFunction;

/**
 * 聊天底部菜单项
 */
public abstract class BottomMenuItem implements IBottomFunction {
}
