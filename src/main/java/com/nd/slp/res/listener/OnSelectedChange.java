/*
 * Passes the row's model together with its new state, which is true when the row is selected.
 */
package com.nd.slp.res.listener;

import com.nd.slp.res.vm.ResPlayHistoryItemModel;

/**
 * Told when a play-history row is selected or cleared.
 */
public interface OnSelectedChange {
    void onSelected(ResPlayHistoryItemModel model, boolean selected);
}
