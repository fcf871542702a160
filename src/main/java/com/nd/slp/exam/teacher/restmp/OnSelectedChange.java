/*
 * Single-method callback that carries a ResPlayHistoryItemModel and its boolean selection state to
 * whoever registers it.
 */
package com.nd.slp.exam.teacher.restmp;

import com.nd.slp.exam.teacher.restmp.vm.ResPlayHistoryItemModel;

/** Called after a history record's selected flag has changed, with the new value. */
public interface OnSelectedChange {
    void onSelected(ResPlayHistoryItemModel item, boolean selected);
}
