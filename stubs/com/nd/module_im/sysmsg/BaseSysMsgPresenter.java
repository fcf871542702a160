package com.nd.module_im.sysmsg;

import android.content.Context;
import android.support.v4.util.Pair;

import com.nd.module_im.im.widget.chat_listitem.item_presenter.impl.sysMsg.BaseSysMsgItemPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import nd.sdp.android.im.core.im.messageImpl.SystemMessageImpl;
import rx.Observable;

/**
 * Stand-in (maker's IM component): a system notice's presenter: its JSON body (an empty object if
 * the body is no JSON) and the text built from it.
 */
public abstract class BaseSysMsgPresenter {
    protected final Context mContext;
    protected final SystemMessageImpl mMessage;
    protected final BaseSysMsgItemPresenter.View mView;
    protected final JSONObject mContent;
    protected NtfPresenter mNtfPresenter;

    public BaseSysMsgPresenter(Context context, SystemMessageImpl message, BaseSysMsgItemPresenter.View view) {
        mContext = context;
        mMessage = message;
        mView = view;
        JSONObject content;
        try {
            content = new JSONObject(message.getRawMessage());
        } catch (JSONException | NullPointerException e) {
            content = new JSONObject();
        }
        mContent = content;
    }

    public abstract Observable<Pair<Boolean, CharSequence>> buildText();

    public NtfPresenter getNtfPresenter() {
        return mNtfPresenter;
    }
}
