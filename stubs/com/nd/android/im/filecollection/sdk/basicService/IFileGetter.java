package com.nd.android.im.filecollection.sdk.basicService;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;

import java.util.List;

import rx.Observable;

/** Stand-in (maker's file collection SDK): fetches a page of a folder's entries. */
public interface IFileGetter {
    Observable<List<ICSEntity>> get();
}
