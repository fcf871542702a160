package com.nd.module_im.im.widget.chat_listitem.item_presenter.impl.sysMsg;

import android.content.Context;

import com.nd.module_im.sysmsg.NtfPresenter;

import nd.sdp.android.im.core.im.messageImpl.SystemMessageImpl;

/** Stand-in (maker's IM component): the notification of a group invitation. */
public class NtfGroupInvitedItemPresenter extends NtfPresenter {
    public NtfGroupInvitedItemPresenter(Context context, SystemMessageImpl message, BaseSysMsgItemPresenter.View view) {
        super(context, message, view);
    }
}
