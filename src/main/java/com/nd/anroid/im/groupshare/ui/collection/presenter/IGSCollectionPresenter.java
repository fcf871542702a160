/*
 * Extends the base collection presenter's view with two callbacks that report whether reading the
 * user's role in the group worked.
 */
package com.nd.anroid.im.groupshare.ui.collection.presenter;

import com.nd.android.im.filecollection.ui.collection.presenter.IBaseCollectionPresenter;

import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;

/**
 * 群共享文件列表：列表之外还取我在群中的权限
 */
public interface IGSCollectionPresenter extends IBaseCollectionPresenter {
    interface IView extends IBaseCollectionPresenter.IView {
        /**
         * Called with the role that was fetched. getPermissionFailed is the alternative outcome.
         */
        void getPermissionSuccess(RoleInfo roleInfo);

        void getPermissionFailed();
    }
}
