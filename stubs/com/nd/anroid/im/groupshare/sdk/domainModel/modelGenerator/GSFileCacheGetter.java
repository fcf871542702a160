package com.nd.anroid.im.groupshare.sdk.domainModel.modelGenerator;

import android.content.Context;

import com.nd.android.im.filecollection.sdk.basicService.IFileGetter;
import com.nd.android.im.filecollection.sdk.domainModel.CSBaseDir;
import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.android.im.filecollection.sdk.imcommon.domainModel.tenant.ITenant;

import java.util.List;

import rx.Observable;

/** Stand-in (maker's group share SDK): a folder's entries last shown (the same memory here). */
public class GSFileCacheGetter implements IFileGetter {
    private final CSBaseDir dir;

    public GSFileCacheGetter(Context context, ITenant tenant, CSBaseDir dir, String convId, int pageNum) {
        this.dir = dir;
    }

    public Observable<List<ICSEntity>> get() {
        return Observable.just(dir.getChildren());
    }
}
