/*
 * Long-press action that starts placing an order from a message. It finds the conversation's
 * chatter, looks up the chatter's display name in the contact cache, converts the message to plain
 * text, and passes the chatter URI, name and text to IMComponent.notifyPlaceErpOrder.
 */
package com.nd.module_im.viewInterface.chat.longClick;

import android.content.Context;
import android.text.TextUtils;

import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.R;
import com.nd.module_im.appFactoryComponent.IMComponent;
import com.nd.module_im.common.helper.aop.EventAspect;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.im.util.MessageUtils;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Subscriber;

/**
 * 下单
 */
public class MenuItemAssign extends MenuItemQuitUserCheck {

    public MenuItemAssign() {
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.im_chat_attach_assignment);
    }

    @Override
    public void doOnAllowClick(final Context context, final ISDPMessage message) {
        // A null message or an unknown conversation ends the action silently, with no toast.
        if(message == null) {
            return;
        }

        EventAspect.triggerEvent("IM_talk_news", "下单");
        final IConversation conversation = _IMManager.instance.getConversation(message.getConversationId());
        if(conversation == null) {
            return;
        }
        final String id = conversation.getChatterURI();

        // The name lookup is asynchronous. onError is empty, so a failed lookup ends without an
        // order and without any notice.
        ContactCacheManagerProxy.getInstance().getDisplayNameExceptKey(ContactCacheType.USER, id)
                .subscribe(new Subscriber<CharSequence>() {
                    {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CharSequence displayName) {

                        // Falls back to the raw chatter id when the cache has no display name.
                        String name = !TextUtils.isEmpty(displayName) ? displayName.toString() : id;
                        String ct = MessageUtils.rich2Text(message);

                        IMComponent.notifyPlaceErpOrder(context, conversation.getChatterURI(), name, ct);
                    }
                });
    }

    @Override
    public int getIConResId() {
        return R.drawable.chat_popup_longpress_button_order;
    }
}
