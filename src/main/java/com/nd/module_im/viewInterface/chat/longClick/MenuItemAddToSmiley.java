package com.nd.module_im.viewInterface.chat.longClick;

import android.content.Context;

import com.nd.android.im.extend.interfaces.view.IChatListLongClickMenu;
import com.nd.module_im.R;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import nd.sdp.android.im.sdk.im.message.IPictureMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

public class MenuItemAddToSmiley implements IChatListLongClickMenu {

    public MenuItemAddToSmiley() {
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.im_chat_add_to_smiley);
    }

    @Override
    public void onClick(Context context, ISDPMessage message) {
        // 收藏表情
        String smiley_code = ((IPictureMessage) message).getOriPicture().getUrl()
                .replace("smiley://", "");
        MapScriptable<String, String> params = new MapScriptable<>();
        params.put("code", smiley_code);
        // Fires the event and returns. Nothing here waits for the collect result.
        AppFactory.instance().triggerEvent(context, "emotionmall_collect_event_async", params);
    }

    @Override
    public int getIConResId() {
        return R.drawable.chat_popup_longpress_button_addtosmiley;
    }
}
