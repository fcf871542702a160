/*
 * Receives the clicked view and the row's model; the adapter hands this listener to every row's
 * layout.
 */
package com.nd.slp.res.listener;

import android.view.View;

import com.nd.slp.res.vm.ResourceSelectItemModel;

/**
 * Click on a row of the resource list where resources are picked.
 */
public interface ResCenterSelectListItemListener {
    void onItemClick(View view, ResourceSelectItemModel model);
}
