package com.nd.android.im.filecollection.sdk.domainModel.base;

import rx.Observable;

/** Stand-in (maker's file collection SDK): a file or folder of a shared collection. */
public interface ICSEntity {
    long getID();

    long getParentID();

    String getName();

    boolean isTop();

    long getUpdateTime();

    CSEntityBean getBeanData();

    Observable<String> getOwnerNameObservable();
}
