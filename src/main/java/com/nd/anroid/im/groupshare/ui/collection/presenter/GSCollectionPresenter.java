/*
 * Drives the group file collection screen for one group. The constructor resolves the tenant and
 * its root directory, and the overridden factory methods give the base presenter a file getter for
 * each kind of load. Every getter targets mCurrentDir of mTenant and carries the tenant's
 * conversation ID; local loads read through the database or cache getters, and network loads use
 * GSFileGetter. getPermission fetches the caller's role off the main thread and reports it back to
 * the view.
 */
package com.nd.anroid.im.groupshare.ui.collection.presenter;

import android.util.Log;

import com.nd.android.im.filecollection.sdk.basicService.IFileGetter;
import com.nd.android.im.filecollection.sdk.imcommon.domainModel.enumConst.StorageType;
import com.nd.android.im.filecollection.sdk.imcommon.domainModel.modelGenerator.DirGetterInfo;
import com.nd.android.im.filecollection.ui.collection.presenter.BaseCollectionPresenter;
import com.nd.android.im.filecollection.ui.collection.presenter.IBaseCollectionPresenter;
import com.nd.anroid.im.groupshare.sdk.GroupShareSDK;
import com.nd.anroid.im.groupshare.sdk.domainModel.modelGenerator.GSDbFileGetter;
import com.nd.anroid.im.groupshare.sdk.domainModel.modelGenerator.GSFileCacheGetter;
import com.nd.anroid.im.groupshare.sdk.domainModel.modelGenerator.GSFileGetter;
import com.nd.anroid.im.groupshare.sdk.domainModel.tenant.GSTenant;

import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Title：群文件实现代理
 */
public class GSCollectionPresenter extends BaseCollectionPresenter implements IGSCollectionPresenter {

    private static final String TAG = "GSCollectionPresenter";

    /**
     * If the group ID maps to no tenant, or the tenant has no root directory, the view is asked to
     * finish; the constructor still returns normally, leaving mTenant or mCurrentDir null.
     */
    public GSCollectionPresenter(IGSCollectionPresenter.IView view, long gid) {
        super(view);
        mTenant = GroupShareSDK.getInstance().getTenantByBizID(gid);
        if (mTenant == null) {
            Log.d(TAG, "Tenant is null~~~");
            mView.finishActivity();
            return;
        }
        mCurrentDir = mTenant.getRootDir();
        if (mCurrentDir == null) {
            Log.d(TAG, "RootDir is null~~~");
            mView.finishActivity();
        }
    }

    @Override
    protected IFileGetter generateLoadDataFromLocalGetter(int pageNum) {
        // DirGetterInfo takes directory ID, page number, offset, sort type and order type;
        // first-page loads use offset 0 and the directory's stored sorting.
        DirGetterInfo dirGetterInfo = new DirGetterInfo(mCurrentDir.getID(), pageNum, 0, mCurrentDir.getSortType(), mCurrentDir.getOrderType());
        return new GSDbFileGetter(mView.getContext(), mTenant, mCurrentDir, ((GSTenant) mTenant).getConvID(), dirGetterInfo);
    }

    @Override
    protected IFileGetter generateLoadDataFromNetGetter(int pageNum) {
        DirGetterInfo dirGetterInfo = new DirGetterInfo(mCurrentDir.getID(), pageNum, 0, mCurrentDir.getSortType(), mCurrentDir.getOrderType());
        // Refresh-style network loads pass StorageType.Override, unlike the load-more getter
        // below.
        return new GSFileGetter(mView.getContext(), mTenant, ((GSTenant) mTenant).getConvID(), mCurrentDir, dirGetterInfo, StorageType.Override);
    }

    @Override
    protected IFileGetter generateLoadDataBySortFromNetGetter(int pageNum, String orderType, String sortType) {
        // The caller's sort and order replace the directory's stored values; the parameters arrive
        // as order then sort but are placed in DirGetterInfo's sort-then-order positions.
        DirGetterInfo dirGetterInfo = new DirGetterInfo(mCurrentDir.getID(), pageNum, 0, sortType, orderType);
        return new GSFileGetter(mView.getContext(), mTenant, ((GSTenant) mTenant).getConvID(), mCurrentDir, dirGetterInfo, StorageType.Override);
    }

    @Override
    protected IFileGetter generateLoadMoreDataFromNetGetter(int pageNum, int offset) {
        // Loading more carries the caller's offset and uses StorageType.No, the only getter here
        // that does.
        DirGetterInfo dirGetterInfo = new DirGetterInfo(mCurrentDir.getID(), pageNum, offset, mCurrentDir.getSortType(), mCurrentDir.getOrderType());
        return new GSFileGetter(mView.getContext(), mTenant, ((GSTenant) mTenant).getConvID(), mCurrentDir, dirGetterInfo, StorageType.No);
    }

    @Override
    protected IFileGetter generateGoBackDataFromLocalGetter(int pageNum) {
        // Going back locally reads through the cache getter with just the page number, without a
        // DirGetterInfo.
        return new GSFileCacheGetter(mView.getContext(), mTenant, mCurrentDir, ((GSTenant) mTenant).getConvID(), pageNum);
    }

    @Override
    protected IFileGetter generateGoBackDataFromNetGetter(int pageNum) {
        DirGetterInfo dirGetterInfo = new DirGetterInfo(mCurrentDir.getID(), pageNum, 0, mCurrentDir.getSortType(), mCurrentDir.getOrderType());
        return new GSFileGetter(mView.getContext(), mTenant, ((GSTenant) mTenant).getConvID(), mCurrentDir, dirGetterInfo, StorageType.Override);
    }

    @Override
    public void getPermission() {
        if (mTenant == null) {
            Log.e(TAG, "get permission, tenant is null");
            return;
        }
        ((GSTenant) mTenant).getPermission()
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
                        ((IBaseCollectionPresenter.IView) mView).toast(e, com.nd.app.factory.slp.teacher.R.string.group_share_get_permission_failed);
                        ((IGSCollectionPresenter.IView) mView).getPermissionFailed();
                    }

                    @Override
                    public void onNext(RoleInfo roleInfo) {
                        ((IGSCollectionPresenter.IView) mView).getPermissionSuccess(roleInfo);
                    }
                });
    }

}
