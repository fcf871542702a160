/*
 * One callback for history rows, passing the clicked view and that row's model.
 */
package com.nd.slp.res.listener;

import android.view.View;

import com.nd.slp.res.vm.ResPlayHistoryItemModel;

/**
 * Click on a resource row of the play history.
 */
public interface ResPlayHistoryItemListener {
    void onItemClick(View view, ResPlayHistoryItemModel model);
}
