package com.nd.module_im.im.util;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import nd.sdp.android.im.sdk.im.message.IPictureMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * Stand-in (maker's IM component): turns a message into a to-do: the event "im_message_to_todo"
 * (conversation, message text, picture) goes to whichever component keeps to-dos.
 */
public enum MessageOpener {
    INSTANCE;

    public void messageToTodo(Context context, ISDPMessage message) {
        send(context, message, null);
    }

    public void pictureToTodo(Context context, IPictureMessage message) {
        send(context, message, message.getOriPicture() == null ? null : message.getOriPicture().getUrl());
    }

    private void send(Context context, ISDPMessage message, String picture) {
        MapScriptable<String, String> param = new MapScriptable<>();
        param.put("conversation_id", message.getConversationId());
        param.put("content", MessageUtils.rich2Text(message));
        if (picture != null) {
            param.put("picture", picture);
        }
        AppFactory.instance().triggerEvent(context, "im_message_to_todo", param);
    }
}
