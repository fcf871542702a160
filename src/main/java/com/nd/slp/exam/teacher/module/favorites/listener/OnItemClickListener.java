/*
 * Passes a row's click and long click to the owner, together with the row's view.
 */
package com.nd.slp.exam.teacher.module.favorites.listener;

import android.view.View;

/**
 * The item is untyped, so implementers must cast it to their row type.
 */
public interface OnItemClickListener {
	void onItemClick(View view, Object item);
	void onItemLongClick(View view, Object item);
}
