/*
 * Carries out the row menu actions rename, move, top, untop and delete against the cloud-disk
 * entity model. Each action first checks the network and shows a toast when it is down. Rename and
 * delete open a dialog and act only on confirm. Top, untop and rename run the entity's observable
 * through doAction, and delete goes through getDeleteListSubscription; both show a pending
 * indicator and then report to the callback. Subclasses provide the move screen, and all
 * subscriptions share one composite that destroy() clears.
 */
package com.nd.android.im.filecollection.ui.base.menu;

import com.nd.android.im.filecollection.sdk.domainModel.CSBaseDir;
import com.nd.android.im.filecollection.sdk.domainModel.CSBaseEntity;
import com.nd.android.im.filecollection.sdk.domainModel.CSBaseFile;
import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.android.im.filecollection.sdk.imcommon.domainModel.tenant.ITenant;
import com.nd.android.im.filecollection.ui.base.dialog.DeleteDialog;
import com.nd.android.im.filecollection.ui.base.dialog.RenameDialog;
import com.nd.android.im.filecollection.ui.base.presenter.IBasePresenter;
import com.nd.android.im.filecollection.ui.base.utils.FileUiUtils;
import com.nd.android.im.filecollection.ui.base.utils.NetWorkUiUtils;
import com.nd.app.factory.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 菜单项Presenter
 */

public abstract class MenuItemPresenter implements IMenuItemPresenter {

    /**
     * Supplies the Context, the toasts and the pending indicator for every action.
     */
    protected IBasePresenter.IBaseView mView;
    /**
     * Used only by delete, to look up the parent directory by id.
     */
    protected ITenant mTenant;
    /**
     * Given success or failed after an action finishes, so the caller can react.
     */
    protected IMenuItemCallback mCallback;

    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public MenuItemPresenter(IBasePresenter.IBaseView view, ITenant tenant, IMenuItemCallback callback) {
        this.mView = view;
        this.mTenant = tenant;
        this.mCallback = callback;
    }

    @Override
    public void rename(final ICSEntity entity) {
        // The network is checked here and again in onConfirm, because it may drop while the dialog
        // is open.
        if (!NetWorkUiUtils.isNetWorkAvailable(mView.getContext())) {
            mView.toast(R.string.common_network_not_available);

        } else if (entity instanceof CSBaseFile) {

            //截取后缀名
            final String oldName = entity.getName();
            // Only the base name is edited, and the extension is kept aside, e.g. for report.pdf
            // the dialog opens with report and typing summary renames it to summary plus the saved
            // extension.
            final String fileExtName = FileUiUtils.getFileExtName(oldName);
            final String fileName = FileUiUtils.getFileName(oldName);

            final RenameDialog renameDialog = new RenameDialog(mView.getContext(), fileName);
            renameDialog.setOnNewFolderListener(new RenameDialog.OnRenameListener() {
                {
                }

                @Override
                public void onConfirm(String newName) {
                    if (!NetWorkUiUtils.isNetWorkAvailable(mView.getContext())) {
                        mView.toast(R.string.common_network_not_available);
                        return;
                    }

                    // The saved extension is appended again, so renaming a file never changes its
                    // extension.
                    String finalName = newName + fileExtName;
                    // Assumes the entity is a CSBaseEntity. The dialog closes right away and the
                    // outcome arrives later through doAction's callbacks.
                    mCompositeSubscription.add(
                            doAction(((CSBaseEntity) entity).rename(finalName))
                    );
                    renameDialog.dismiss();
                }
            });
            renameDialog.show();

        } else {
            // Folders and any other non-file entities are renamed with the full name, with no
            // extension handling.
            final RenameDialog renameDialog = new RenameDialog(mView.getContext(), entity.getName());
            renameDialog.setOnNewFolderListener(new RenameDialog.OnRenameListener() {
                {
                }

                @Override
                public void onConfirm(String newName) {
                    if (!NetWorkUiUtils.isNetWorkAvailable(mView.getContext())) {
                        mView.toast(R.string.common_network_not_available);
                        return;
                    }

                    mCompositeSubscription.add(
                            doAction(((CSBaseEntity) entity).rename(newName))
                    );
                    renameDialog.dismiss();
                }
            });
            renameDialog.show();
        }
    }

    @Override
    public void move(ICSEntity entity) {
        if (!NetWorkUiUtils.isNetWorkAvailable(mView.getContext())) {
            mView.toast(R.string.common_network_not_available);
        } else {
            // The move screen takes a list of ids; here it holds just this entity, and its parent
            // is the source folder.
            List<Long> entityIdList = new ArrayList<>();
            entityIdList.add(entity.getID());
            long sourceDirId = entity.getParentID();

            jumpToMoveActivity(entityIdList, sourceDirId);
        }
    }

    /**
     * Each subclass opens its own move screen with the ids and the folder they come from.
     */
    protected abstract void jumpToMoveActivity(List<Long> entityIdList, long sourceDirId);

    @Override
    public void top(ICSEntity entity) {
        if (!NetWorkUiUtils.isNetWorkAvailable(mView.getContext())) {
            mView.toast(R.string.common_network_not_available);
        } else {
            // Assumes a CSBaseEntity; stick(true) pins it here, and untop below passes false, both
            // reported through doAction.
            mCompositeSubscription.add(
                    doAction(((CSBaseEntity) entity).stick(true))
            );
        }
    }

    @Override
    public void untop(ICSEntity entity) {
        if (!NetWorkUiUtils.isNetWorkAvailable(mView.getContext())) {
            mView.toast(R.string.common_network_not_available);
        } else {
            mCompositeSubscription.add(
                    doAction(((CSBaseEntity) entity).stick(false))
            );
        }
    }

    @Override
    public void delete(final ICSEntity entity) {
        if (!NetWorkUiUtils.isNetWorkAvailable(mView.getContext())) {
            mView.toast(R.string.common_network_not_available);
        } else {
            final DeleteDialog deleteDialog = new DeleteDialog(mView.getContext());
            deleteDialog.setOnDeleteListener(new DeleteDialog.OnDeleteListener() {
                {
                }

                @Override
                public void onConfirm() {
                    // A one-element list, because deletion runs on the parent with a list, and its
                    // size becomes totalCount for judging partial failure.
                    final List<ICSEntity> entityList = new ArrayList<>();
                    entityList.add(entity);

                    long parentDirId = entity.getParentID();

                    // Deletion goes through the parent folder: the parent entity is fetched by id,
                    // cast to CSBaseDir and asked to delete the list.
                    mCompositeSubscription.add(
                            getDeleteListSubscription(
                                    mTenant.getEntityObservable(parentDirId)
                                            .flatMap(new Func1<ICSEntity, Observable<List<ICSEntity>>>() {
                                                {
                                                }

                                                @Override
                                                public Observable<List<ICSEntity>> call(ICSEntity icsEntity) {
                                                    // A missing parent becomes an error, so it ends in
                                                    // onError and the failed callback.
                                                    if (icsEntity == null) {
                                                        return Observable.error(new Exception("ICSEntity is null~~~"));
                                                    } else {
                                                        CSBaseDir csBaseDir = (CSBaseDir) icsEntity;
                                                        return csBaseDir.delete(entityList);
                                                    }
                                                }
                                            }),
                                    entityList.size()
                            )
                    );

                    // Dismissed at once; getDeleteListSubscription has already shown the pending
                    // indicator.
                    deleteDialog.dismiss();
                }
            });
            deleteDialog.show();
        }
    }

    /**
     * The pending indicator is shown before subscribing and hidden again in onCompleted or
     * onError.
     */
    private Subscription getDeleteListSubscription(Observable<List<ICSEntity>> observable, final int totalCount) {
        mView.showPending(R.string.cscollection_dealing);

        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ICSEntity>>() {
                    {
                    }

                    @Override
                    public void onCompleted() {
                        mView.dismissPending();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissPending();
                        mView.toast(e, R.string.cscollection_dealing_failed);
                        mCallback.failed();
                    }

                    @Override
                    public void onNext(List<ICSEntity> entityList) {
                        // A null list or a zero totalCount returns without any callback, so only
                        // onError would report the outcome.
                        if (entityList == null || totalCount == 0) {
                            return;
                        }

                        // The emitted list's size is compared with totalCount; with totalCount 3,
                        // size 3 means success, size 1 shows a partial-failure toast yet still
                        // reports success, and size 0 shows a failure toast and reports failed.
                        if (entityList.size() == totalCount) {
                            mCallback.success();

                        } else if (entityList.size() > 0 && entityList.size() < totalCount) {
                            mView.toast(R.string.cscollection_tips_delete_failed_partially);
                            mCallback.success();

                        } else if (entityList.size() == 0) {
                            mView.toast(R.string.cscollection_tips_delete_failed);
                            mCallback.failed();
                        }
                    }
                });
    }

    /**
     * Shared runner for single actions: emitted values are ignored, completion reports success and
     * any error reports failure, each after hiding the pending indicator.
     */
    private Subscription doAction(final Observable<? extends Object> observable) {
        mView.showPending(R.string.cscollection_dealing);
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    {
                    }

                    @Override
                    public void onCompleted() {
                        mView.dismissPending();
                        mCallback.success();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissPending();
                        mView.toast(e, R.string.cscollection_dealing_failed);
                        mCallback.failed();
                    }

                    @Override
                    public void onNext(Object obj) {
                    }
                });
    }

    @Override
    public void destroy() {
        // clear cancels actions still in flight and leaves the composite usable.
        mCompositeSubscription.clear();
    }
}
