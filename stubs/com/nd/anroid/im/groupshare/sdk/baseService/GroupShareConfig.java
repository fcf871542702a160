package com.nd.anroid.im.groupshare.sdk.baseService;

import com.nd.smartcan.appfactory.AppFactory;

/** Stand-in (maker's group share SDK): whether the net disk component is in the app. */
public class GroupShareConfig {
    private static final GroupShareConfig INSTANCE = new GroupShareConfig();

    public static GroupShareConfig getInstance() {
        return INSTANCE;
    }

    public boolean isNetDiskComponentAvailable() {
        return AppFactory.instance().getComponent("com.nd.sdp.netdisk") != null;
    }
}
