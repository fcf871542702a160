/*
 * Shows the per-item action menu for a group file, with items filtered by the caller's group role.
 * show and showForSearch each fetch the role from the tenant on the io scheduler, then on the main
 * thread build a menu through MenuItemBuilder backed by a GSMenuItemPresenter and open a
 * MenuDialog, or toast a no-permission message when nothing qualifies. The search variant offers a
 * narrower set of actions.
 */
package com.nd.anroid.im.groupshare.ui.menu;

import com.nd.android.im.filecollection.sdk.domainModel.CSBaseFile;
import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.android.im.filecollection.ui.base.dialog.MenuDialog;
import com.nd.android.im.filecollection.ui.base.menu.IMenuItem;
import com.nd.android.im.filecollection.ui.base.menu.IMenuItemCallback;
import com.nd.android.im.filecollection.ui.base.menu.IMenuItemPresenter;
import com.nd.android.im.filecollection.ui.base.menu.MenuItemBuilder;
import com.nd.android.im.filecollection.ui.base.presenter.IBasePresenter;
import com.nd.anroid.im.groupshare.sdk.GroupShareSDK;
import com.nd.anroid.im.groupshare.sdk.baseService.GroupShareConfig;
import com.nd.anroid.im.groupshare.sdk.domainModel.tenant.GSTenant;
import com.nd.anroid.im.groupshare.ui.utils.PermissionUtils;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.im.common.utils.ParamUtils;

import java.util.List;

import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Title：群菜单dialog
 */
public class GSMenuDialog {

    private IBasePresenter.IBaseView mView;
    private GSTenant mTenant;
    private IMenuItemCallback mCallback;

    /**
     * The tenant is looked up once here and may be null; in that case show and showForSearch do
     * nothing at all, not even a toast.
     */
    public GSMenuDialog(IBasePresenter.IBaseView view, long bizId, IMenuItemCallback callback) {
        mView = view;
        mTenant = (GSTenant) GroupShareSDK.getInstance().getTenantByBizID(bizId);
        mCallback = callback;
    }

    /**
     * The entity is captured by the subscriber and used only after the role arrives; a permission
     * failure toasts and shows no menu.
     */
    public void show(ICSEntity entity) {
        if (mTenant != null) {
            mTenant.getPermission()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RoleInfo>() {
                        {
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.toast(e, R.string.group_share_get_permission_failed);
                        }

                        @Override
                        public void onNext(RoleInfo roleInfo) {
                            showMenuDialog(roleInfo, entity);
                        }
                    });
        }
    }

    private void showMenuDialog(RoleInfo roleInfo, ICSEntity entity) {
        IMenuItemPresenter menuPresenter = new GSMenuItemPresenter(mView, mTenant, mCallback);
        MenuItemBuilder builder = new MenuItemBuilder(menuPresenter);
        // Entities without bean data count as non-system; only a system file flag of exactly 1
        // marks a system file.
        boolean isSystemFile = false;
        if (entity.getBeanData() != null) {
            if (entity.getBeanData().getSystemFileFlag() == 1) {
                isSystemFile = true;
            } else {
                isSystemFile = false;
            }
        }
        // 是系统文件就只能转发，不能操作
        if (!isSystemFile) {
            // Rename and move share the entity-level check, top or untop below uses only the
            // role-level overload, and delete repeats the entity-level check so it is added after
            // the top item.
            if (PermissionUtils.isAllowManager(roleInfo, entity)) {
                builder.buildMenuItemRename().buildMenuItemMove();
            }
            if (PermissionUtils.isAllowManager(roleInfo)) {
                // Exactly one of top or untop is offered, chosen by entity.isTop().
                if (entity.isTop()) {
                    builder.buildMenuItemUntop();
                } else {
                    builder.buildMenuItemTop();
                }
            }
            if (PermissionUtils.isAllowManager(roleInfo, entity)) {
                builder.buildMenuItemDelete();
            }
        }
        // Forwarding ignores the system-file flag: a system file that is not secret still gets
        // forward and, when the net disk component is available, save to net disk. Entities that
        // are not CSBaseFile get neither.
        if (entity instanceof CSBaseFile) {
            if (!isSecret((CSBaseFile) entity)) {
                //非密态下才允许转发和转存
                builder.buildMenuItemForward();
                if (GroupShareConfig.getInstance().isNetDiskComponentAvailable()) {
                    builder.buildMenuItemForwardNetDisk();
                }
            }
        }

        List<IMenuItem> menuItems = builder.build();
        // For example, a secret system file yields no items at all, so the user sees the
        // no-permission toast instead of an empty dialog.
        if (ParamUtils.isListEmpty(menuItems)) {
            mView.toast(R.string.group_share_no_permission);
        } else {
            MenuDialog menuDialog = new MenuDialog(mView.getContext(), entity, menuItems);
            menuDialog.show();
        }
    }

    /**
     * Same role fetch and failure handling as show, but the menu comes from
     * showMenuDialogForSearch.
     */
    public void showForSearch(ICSEntity entity) {
        if (mTenant != null) {
            mTenant.getPermission()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RoleInfo>() {
                        {
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.toast(e, R.string.group_share_get_permission_failed);
                        }

                        @Override
                        public void onNext(RoleInfo roleInfo) {
                            showMenuDialogForSearch(roleInfo, entity);
                        }
                    });
        }
    }

    /**
     * Search results offer only delete, forward and save to net disk; there is no rename, move or
     * top item, and the system-file flag is not consulted, so delete depends only on the
     * entity-level permission check.
     */
    private void showMenuDialogForSearch(RoleInfo roleInfo, ICSEntity entity) {
        IMenuItemPresenter menuPresenter = new GSMenuItemPresenter(mView, mTenant, mCallback);
        MenuItemBuilder builder = new MenuItemBuilder(menuPresenter);
        if (PermissionUtils.isAllowManager(roleInfo, entity)) {
            builder.buildMenuItemDelete();
        }
        if (entity instanceof CSBaseFile) {
            //非密态下才允许转发和转存
            if (!isSecret((CSBaseFile) entity)) {
                builder.buildMenuItemForward();
                if (GroupShareConfig.getInstance().isNetDiskComponentAvailable()) {
                    builder.buildMenuItemForwardNetDisk();
                }
            }
        }
        List<IMenuItem> menuItems = builder.build();
        if (ParamUtils.isListEmpty(menuItems)) {
            mView.toast(R.string.group_share_no_permission);
        } else {
            MenuDialog menuDialog = new MenuDialog(mView.getContext(), entity, menuItems);
            menuDialog.show();
        }
    }

    /**
     * Secret files are never forwarded or saved to net disk from either menu.
     */
    private boolean isSecret(CSBaseFile data) {
        return data.isSecret();
    }
}
