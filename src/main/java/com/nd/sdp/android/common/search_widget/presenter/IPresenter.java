/*
 * A presenter is attached to an IView and later detached from it; IView itself declares nothing.
 */
package com.nd.sdp.android.common.search_widget.presenter;

/**
 * Search widget, written from its callers: a presenter bound to its view while the view is shown.
 */
public interface IPresenter {
    interface IView {
    }

    void onViewAttached(IView view);

    void onViewDetached();
}
