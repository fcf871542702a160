/*
 * A bottom menu entry defined by provider data. fillFromJson reads a component id, icon and title
 * resource ids, and a URL. isValid needs a non-empty URL and non-zero resource ids. A click hands
 * the URL and the conversation to the type click listener.
 */
package com.nd.module_im.viewInterface.chat.bottomMenu;

import android.content.Context;
import android.text.TextUtils;

import com.nd.smartcan.commons.util.logger.Logger;

import nd.sdp.android.im.sdk.im.conversation.IConversation;

import org.json.JSONObject;

public class ProviderMenuItem extends BottomMenuItem {
    private String componentId;
    private int iconResId;
    private int titleResId;
    private String url;
    private IConversation conversation;
    private MenuTypes.TypeClickListener clickListener;

    public ProviderMenuItem(IConversation conversation, MenuTypes.TypeClickListener clickListener) {
        this.conversation = conversation;
        this.clickListener = clickListener;
    }

    public ProviderMenuItem(String componentId, int iconResId, int titleResId, String url, IConversation conversation, MenuTypes.TypeClickListener clickListener) {
        this.componentId = componentId;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.url = url;
        this.conversation = conversation;
        this.clickListener = clickListener;
    }

    @Override
    public String getLabel(Context context) {
        // Relies on a non-zero titleResId, which isValid checks before the item is kept.
        return context.getString(titleResId);
    }

    @Override
    public int getAppResId() {
        return iconResId;
    }

    @Override
    public void onClick(Context context) {
        // Without a listener the click is only logged and nothing opens.
        if (clickListener == null) {
            Logger.e("BottomFunction_FromProvider", "mTypeClickListener is null");
            return;
        }
        clickListener.onTypeClick(context, url, conversation);
    }

    public String getUrl() {
        return url;
    }

    public void fillFromJson(JSONObject object) {
        // optString and optInt return "" and 0 for missing keys, and isValid then rejects such an
        // entry.
        componentId = object.optString("cmpId");
        iconResId =object.optInt("icon");
        url = object.optString("url");
        titleResId = object.optInt("title");
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(url) &&  // URL有效
                titleResId != 0 && // 标题有效
                iconResId != 0 // 图标有效
                ;
    }
}
