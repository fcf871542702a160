/*
 * Shared int codes for a list's load-more states and its header, footer and normal item types.
 */
package com.nd.android.slp.teacher.widget.recyclerview;

public class RecyclerViewConstant {
    public static final int STATUS_NO_MORE_DATA = 2;
    public static final int STATUS_LOADING_MORE = 1;
    public static final int STATUS_TO_LOAD_MORE = 0;
    public static final int STATUS_LOAD_DATA_FAILURE = 3;

    /**
     * Negative values keep header and footer apart from normal type 0.
     */
    public static final int ITEM_TYPE_HEADER = -2;
    public static final int ITEM_TYPE_FOOTER = -1;
    public static final int ITEM_TYPE_NORMAL = 0;

}
