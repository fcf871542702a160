package com.nd.module_im.group.sysmsg.presenter;

import android.content.Context;
import android.support.v4.util.Pair;

import com.nd.module_im.im.widget.chat_listitem.item_presenter.impl.sysMsg.BaseSysMsgItemPresenter;
import com.nd.module_im.sysmsg.BaseSysMsgPresenter;

import org.json.JSONObject;

import nd.sdp.android.im.core.im.messageImpl.SystemMessageImpl;
import rx.Observable;

/** Stand-in (maker's IM component): a group member notice; its text comes from buildMemberText. */
public abstract class BaseGroupMemberPresenter extends BaseSysMsgPresenter {
    public BaseGroupMemberPresenter(Context context, SystemMessageImpl message, BaseSysMsgItemPresenter.View view) {
        super(context, message, view);
    }

    @Override
    public Observable<Pair<Boolean, CharSequence>> buildText() {
        return buildMemberText(mContext, mContent);
    }

    protected abstract Observable<Pair<Boolean, CharSequence>> buildMemberText(Context context, JSONObject data);
}
