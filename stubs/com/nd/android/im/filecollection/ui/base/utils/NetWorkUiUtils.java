package com.nd.android.im.filecollection.ui.base.utils;

import android.content.Context;

import nd.sdp.android.im.core.utils.NetWorkUtils;

/** Stand-in (maker's file collection UI): whether the network is up. */
public class NetWorkUiUtils {
    public static boolean isNetWorkAvailable(Context context) {
        return NetWorkUtils.isNetworkAvaiable(context);
    }
}
