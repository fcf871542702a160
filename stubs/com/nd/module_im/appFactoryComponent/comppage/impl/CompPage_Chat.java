package com.nd.module_im.appFactoryComponent.comppage.impl;

import com.nd.module_im.appFactoryComponent.IMComponent;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;

/** Stand-in (maker's IM component): the chat page's options, from the IM component's properties. */
public class CompPage_Chat {
    /** Property "support_msg_burn" of the IM component; off when the component is not there. */
    public static boolean isSupportMsgBurn() {
        ComponentBase im = AppFactory.instance().getComponent(IMComponent.ID);
        return im != null && im.getPropertyBool("support_msg_burn", false);
    }
}
