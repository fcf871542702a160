package com.nd.sdp.android.common.search_widget.presenter;

/** Stand-in (maker's search widget): a presenter bound to its view while the view is shown. */
public interface IPresenter {
    interface IView {
    }

    void onViewAttached(IView view);

    void onViewDetached();
}
