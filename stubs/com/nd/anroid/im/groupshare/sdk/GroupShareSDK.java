package com.nd.anroid.im.groupshare.sdk;

import com.nd.android.im.filecollection.sdk.imcommon.domainModel.tenant.ITenant;
import com.nd.anroid.im.groupshare.sdk.domainModel.tenant.GSTenant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in (maker's group share SDK): the groups' file collections, by group id. */
public class GroupShareSDK {
    private static final GroupShareSDK INSTANCE = new GroupShareSDK();
    private final Map<Long, GSTenant> tenants = new ConcurrentHashMap<>();

    public static GroupShareSDK getInstance() {
        return INSTANCE;
    }

    public ITenant getTenantByBizID(long gid) {
        return tenants.get(gid);
    }

    public GSTenant addTenant(long gid, String convId) {
        GSTenant tenant = new GSTenant(gid, convId);
        tenants.put(gid, tenant);
        return tenant;
    }
}
