/*
 * Declares the one callback an adapter calls when a knowledge-level row is clicked, passing the
 * view too.
 */
package com.nd.slp.res.adapter;

import android.view.View;

import com.nd.slp.res.vm.KnowledgeLevel;

/**
 * Click on a knowledge row, with the row's position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, KnowledgeLevel knowledge, Integer position);
}
