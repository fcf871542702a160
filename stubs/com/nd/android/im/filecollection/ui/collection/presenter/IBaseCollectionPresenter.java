package com.nd.android.im.filecollection.ui.collection.presenter;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.android.im.filecollection.ui.base.presenter.IBasePresenter;

import java.util.List;

/** Stand-in (maker's file collection UI): the presenter of a collection's folder list. */
public interface IBaseCollectionPresenter extends IBasePresenter {
    /** The folder list screen. */
    interface IView extends IBaseView {
        void finishActivity();

        void showEntities(List<ICSEntity> entities);
    }

    void loadData();

    void getPermission();
}
