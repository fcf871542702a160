package com.nd.schoollife.ui.common.view.widget.pagination;

/** Stand-in (maker's schoollife/forum UI): how many posts a page of a list holds. */
public class ActivePageInfo {
    private final int pageSize;

    public ActivePageInfo(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }
}
