/*
 * Gives the search-history popup its vertical stacking of the record list above the clear button.
 */
package com.nd.sdp.slp.sdk.binding.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of the search-history popup (slp_popwin_search_history): the list of records and the
 * clear button, one under the other.
 */
public class SearchHistoryRecordContainerView extends LinearLayout {

    public SearchHistoryRecordContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super has read the XML attributes, so the layout is vertical whatever
        // orientation the XML gives.
        setOrientation(VERTICAL);
    }
}
