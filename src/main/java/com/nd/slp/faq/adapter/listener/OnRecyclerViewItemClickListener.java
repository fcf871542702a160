/*
 * FaqQuestionListMineAdapter passes the row's adapter position, read at the moment of the tap.
 */
package com.nd.slp.faq.adapter.listener;

import android.view.View;

/**
 * A tap on the list row at a position.
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
