/*
 * One callback for resource-list rows, passing the clicked view and that row's model.
 */
package com.nd.slp.res.listener;

import android.view.View;

import com.nd.slp.res.vm.ResourceItemModel;

/**
 * Click on a row of the resource list.
 */
public interface ResCenterListItemListener {
    void onItemClick(View view, ResourceItemModel model);
}
