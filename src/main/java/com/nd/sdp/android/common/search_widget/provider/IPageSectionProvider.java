/*
 * Describes one section of the search page shown before any search. Its data arrives as an rx
 * Observable. The section then creates, binds and recycles its own RecyclerView view holders, and
 * the search handler is passed both when loading and when binding.
 */
package com.nd.sdp.android.common.search_widget.provider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.nd.sdp.android.common.search_widget.view.ISearchHandler;

import rx.Observable;

/**
 * Search widget, written from its callers: a section of the search page before a search (history,
 * recommendations).
 */
public interface IPageSectionProvider<T> {
    Observable<T> getDataObservable(Context context, ISearchHandler handler);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(RecyclerView.ViewHolder viewHolder, T data, ISearchHandler handler);

    void onViewRecycled(RecyclerView.ViewHolder holder);

    String getPortalCode();

    /** Higher first. */
    int getPriority();
}
