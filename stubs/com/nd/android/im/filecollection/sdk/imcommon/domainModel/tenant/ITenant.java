package com.nd.android.im.filecollection.sdk.imcommon.domainModel.tenant;

import com.nd.android.im.filecollection.sdk.domainModel.CSBaseDir;
import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;

import rx.Observable;

/** Stand-in (maker's file collection SDK): the owner (e.g. a group) of a collection. */
public interface ITenant {
    long getBizID();

    CSBaseDir getRootDir();

    Observable<ICSEntity> getEntityObservable(long id);
}
