package com.nd.android.sdp.im_plugin_sdk;

import android.content.Context;

/** Stand-in (maker's IM plugin SDK): an entry of the chat's bottom (more) menu. */
public interface IBottomFunction {
    String getLabel(Context context);

    int getAppResId();

    void onClick(Context context);
}
