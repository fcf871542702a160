package com.nd.android.im.filecollection.ui.base.presenter;

import android.content.Context;

/** Stand-in (maker's file collection UI): a presenter and the screen it drives. */
public interface IBasePresenter {
    /** What a presenter asks of its screen. */
    interface IBaseView {
        Context getContext();

        void toast(int resId);

        void toast(Throwable e, int resId);

        void showPending(int resId);

        void dismissPending();
    }
}
