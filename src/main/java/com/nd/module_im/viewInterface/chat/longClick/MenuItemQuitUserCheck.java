/*
 * Base for chat long-press menu items that first check for a logged-in user. onClick shows the
 * im_chat_user_quit toast and stops when UCManager has no current user; otherwise it calls
 * doOnAllowClick, which subclasses implement instead of onClick.
 */
package com.nd.module_im.viewInterface.chat.longClick;

import android.content.Context;

import com.nd.android.im.extend.interfaces.view.IChatListLongClickMenu;
import com.nd.module_im.R;
import com.nd.module_im.common.utils.ToastUtils;
import com.nd.smartcan.accountclient.UCManager;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 长按菜单项：用户已退出登录时不执行，只提示
 */
public abstract class MenuItemQuitUserCheck implements IChatListLongClickMenu {
    @Override
    public void onClick(Context context, ISDPMessage message) {
        if (UCManager.getInstance().getCurrentUser() == null) {
            ToastUtils.display(context, R.string.im_chat_user_quit);
            return;
        }
        doOnAllowClick(context, message);
    }

    public abstract void doOnAllowClick(Context context, ISDPMessage message);
}
