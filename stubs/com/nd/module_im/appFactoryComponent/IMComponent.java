package com.nd.module_im.appFactoryComponent;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * Stand-in (maker's IM component, com.nd.social.im): it opens no pages here; its properties come
 * from the settings file. An ERP order asked from a chat goes out as the event
 * "im_place_erp_order" (contact uri, name, content) to whichever component handles it.
 */
public class IMComponent extends ComponentBase {
    public static final String ID = "com.nd.social.im";

    public static void notifyPlaceErpOrder(Context context, String uri, String name, String content) {
        MapScriptable<String, String> param = new MapScriptable<>();
        param.put("uri", uri);
        param.put("name", name);
        param.put("content", content);
        AppFactory.instance().triggerEvent(context, "im_place_erp_order", param);
    }
}
