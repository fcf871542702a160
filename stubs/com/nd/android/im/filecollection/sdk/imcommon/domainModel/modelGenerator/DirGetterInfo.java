package com.nd.android.im.filecollection.sdk.imcommon.domainModel.modelGenerator;

/** Stand-in (maker's file collection SDK): which page of a folder to fetch, and in what order. */
public class DirGetterInfo {
    public final long dirId;
    public final int pageNum;
    public final int offset;
    public final String sortType;
    public final String orderType;

    public DirGetterInfo(long dirId, int pageNum, int offset, String sortType, String orderType) {
        this.dirId = dirId;
        this.pageNum = pageNum;
        this.offset = offset;
        this.sortType = sortType;
        this.orderType = orderType;
    }
}
