/*
 * Immutable value, built once in the constructor and handed to
 * PkRecordsContract.Presenter.viewPkItemDetail for the clicked row.
 */
package com.nd.ele.android.exp.pk.vp.records;

/**
 * E-learning PK module, written from its callers: the match a record row stands for, the signed-in
 * user's state in it and the rival.
 */
public class ClickedItemInfo {
    private final String pkRecordId;
    /**
     * A raw int, stored without any range check.
     */
    private final int status;
    /**
     * Numeric, unlike pkRecordId and pkId, which are strings.
     */
    private final long rivalId;
    private final String pkId;

    public ClickedItemInfo(String pkRecordId, int status, long rivalId, String pkId) {
        this.pkRecordId = pkRecordId;
        this.status = status;
        this.rivalId = rivalId;
        this.pkId = pkId;
    }

    public String getPkRecordId() {
        return pkRecordId;
    }

    public int getStatus() {
        return status;
    }

    public long getRivalId() {
        return rivalId;
    }

    public String getPkId() {
        return pkId;
    }
}
