/*
 * Long-press action that records a copy event and then puts the message's plain-text form, from
 * MessageUtils.rich2Text, on the system clipboard under the label "chat".
 */
package com.nd.module_im.viewInterface.chat.longClick;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.nd.module_im.R;
import com.nd.module_im.common.helper.aop.EventAspect;
import com.nd.module_im.im.util.MessageUtils;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

public class MenuItemCopy extends MenuItemQuitUserCheck {

    public MenuItemCopy() {
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.im_chat_copy);
    }

    @Override
    public void doOnAllowClick(Context context, ISDPMessage message) {
        EventAspect.triggerEvent("IM_talk_news", "复制");
        ClipboardManager manager = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("chat", MessageUtils.rich2Text(message));
        manager.setPrimaryClip(data);
    }

    @Override
    public int getIConResId() {
        return R.drawable.chat_popup_longpress_button_copy;
    }

    // 同类型的菜单项视为相等
    @Override
    public boolean equals(Object o) {
        // && binds tighter than ||, so any MenuItemCopy is equal to this one. Together with the
        // class-name hash code, this makes sets and equals-based lookups treat all copy items as
        // one.
        return o != null && o instanceof MenuItemCopy || super.equals(o);
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}
