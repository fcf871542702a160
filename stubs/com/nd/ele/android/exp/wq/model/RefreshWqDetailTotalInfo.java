package com.nd.ele.android.exp.wq.model;

/**
 * Stand-in (maker's e-learning wrong-question book): the new count of the book, for the detail
 * page at an index.
 */
public class RefreshWqDetailTotalInfo {
    private final int index;
    private final int total;

    public RefreshWqDetailTotalInfo(int index, int total) {
        this.index = index;
        this.total = total;
    }

    public int getIndex() {
        return index;
    }

    public int getTotal() {
        return total;
    }
}
