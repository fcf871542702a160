package com.nd.android.im.filecollection.sdk.domainModel.base;

/** Stand-in (maker's file collection SDK): the stored data of an entry: its file, owner, system flag. */
public class CSEntityBean {
    private final String dentryId;
    private final long ownerId;
    private final int systemFileFlag;

    public CSEntityBean(String dentryId, long ownerId, int systemFileFlag) {
        this.dentryId = dentryId;
        this.ownerId = ownerId;
        this.systemFileFlag = systemFileFlag;
    }

    public String getDentryID() {
        return dentryId;
    }

    public long getOwnerID() {
        return ownerId;
    }

    /** 1: a file the system made, which nobody may change. */
    public int getSystemFileFlag() {
        return systemFileFlag;
    }
}
