/*
 * Passes a favorites answer item and whether it is now selected or deselected.
 */
package com.nd.slp.exam.teacher.module.favorites.listener;

import com.nd.slp.exam.teacher.module.favorites.vm.FavoritesExamAnswerItemModel;

/** 选中事件 */
public interface OnSelectedChange {
	void onSelected(FavoritesExamAnswerItemModel item, boolean selected);
}
