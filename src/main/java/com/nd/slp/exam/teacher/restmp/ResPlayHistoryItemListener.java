/*
 * Single-method click callback that passes both the clicked View and the ResPlayHistoryItemModel
 * behind it.
 */
package com.nd.slp.exam.teacher.restmp;

import android.view.View;

import com.nd.slp.exam.teacher.restmp.vm.ResPlayHistoryItemModel;

/** Click on one record of the play history. */
public interface ResPlayHistoryItemListener {
    void onItemClick(View view, ResPlayHistoryItemModel model);
}
