/*
 * Narrows IPresenter for search pages. Its IView extends the base view with hooks for the section
 * adapter, sections, the empty view, the progress bar and the background colour. The presenter
 * adds subscribeKeyword.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import com.nd.sdp.android.common.search_widget.view.ISearchFragmentCallback;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * Search widget, written from its callers: the presenter of a search page and what it asks of the
 * page.
 */
public interface IBaseSearchFragmentPresenter extends IPresenter {

    interface IView extends IPresenter.IView {
        SectionedRecyclerViewAdapter getSectionAdapter();

        void notifyDataSetChanged();

        void removeCustomView();

        void addSection(String tag, Section section);

        ISearchFragmentCallback getSearchFragmentCallback();

        void hideEmptyView();

        void hideProgressBar();

        void setRecycleViewBackground(int colorRes);
    }

    void subscribeKeyword();
}
