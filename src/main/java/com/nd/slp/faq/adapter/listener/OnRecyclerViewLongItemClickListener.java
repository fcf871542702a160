/*
 * FaqQuestionListMineAdapter calls this only when it is set, then consumes the press.
 */
package com.nd.slp.faq.adapter.listener;

import android.view.View;

/**
 * A long press on the list row at a position.
 */
public interface OnRecyclerViewLongItemClickListener {
    void onLongItemClick(View view, int position);
}
