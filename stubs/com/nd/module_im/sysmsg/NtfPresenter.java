package com.nd.module_im.sysmsg;

import android.content.Context;

import com.nd.module_im.im.widget.chat_listitem.item_presenter.impl.sysMsg.BaseSysMsgItemPresenter;

import nd.sdp.android.im.core.im.messageImpl.SystemMessageImpl;

/** Stand-in (maker's IM component): what a system notice shows in the notification bar. */
public class NtfPresenter {
    protected final Context mContext;
    protected final SystemMessageImpl mMessage;
    protected final BaseSysMsgItemPresenter.View mView;

    public NtfPresenter(Context context, SystemMessageImpl message, BaseSysMsgItemPresenter.View view) {
        mContext = context;
        mMessage = message;
        mView = view;
    }
}
