package com.nd.android.im.filecollection.ui.collection.presenter;

import com.nd.android.im.filecollection.sdk.basicService.IFileGetter;
import com.nd.android.im.filecollection.sdk.domainModel.CSBaseDir;
import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.android.im.filecollection.sdk.imcommon.domainModel.tenant.ITenant;

import java.util.List;

import rx.functions.Action1;

/**
 * Stand-in (maker's file collection UI): lists a folder: what is kept locally first, then what the
 * net answers; the getters come from the subclass.
 */
public abstract class BaseCollectionPresenter implements IBaseCollectionPresenter {
    protected IBaseCollectionPresenter.IView mView;
    protected ITenant mTenant;
    protected CSBaseDir mCurrentDir;

    public BaseCollectionPresenter(IBaseCollectionPresenter.IView view) {
        mView = view;
    }

    @Override
    public void loadData() {
        if (mCurrentDir == null) {
            return;
        }
        Action1<List<ICSEntity>> show = new Action1<List<ICSEntity>>() {
            @Override
            public void call(List<ICSEntity> entities) {
                mView.showEntities(entities);
            }
        };
        generateLoadDataFromLocalGetter(0).get().subscribe(show);
        generateLoadDataFromNetGetter(0).get().subscribe(show);
    }

    protected abstract IFileGetter generateLoadDataFromLocalGetter(int pageNum);

    protected abstract IFileGetter generateLoadDataFromNetGetter(int pageNum);

    protected abstract IFileGetter generateLoadDataBySortFromNetGetter(int pageNum, String orderType, String sortType);

    protected abstract IFileGetter generateLoadMoreDataFromNetGetter(int pageNum, int offset);

    protected abstract IFileGetter generateGoBackDataFromLocalGetter(int pageNum);

    protected abstract IFileGetter generateGoBackDataFromNetGetter(int pageNum);
}
