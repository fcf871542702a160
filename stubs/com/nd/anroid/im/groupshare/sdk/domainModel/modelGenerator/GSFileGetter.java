package com.nd.anroid.im.groupshare.sdk.domainModel.modelGenerator;

import android.content.Context;

import com.nd.android.im.filecollection.sdk.basicService.IFileGetter;
import com.nd.android.im.filecollection.sdk.domainModel.CSBaseDir;
import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.android.im.filecollection.sdk.imcommon.domainModel.enumConst.StorageType;
import com.nd.android.im.filecollection.sdk.imcommon.domainModel.modelGenerator.DirGetterInfo;
import com.nd.android.im.filecollection.sdk.imcommon.domainModel.tenant.ITenant;

import java.util.List;

import rx.Observable;

/** Stand-in (maker's group share SDK): a folder's entries as the group share keeps them. */
public class GSFileGetter implements IFileGetter {
    private final CSBaseDir dir;

    public GSFileGetter(Context context, ITenant tenant, String convId, CSBaseDir dir, DirGetterInfo info, StorageType storage) {
        this.dir = dir;
    }

    public Observable<List<ICSEntity>> get() {
        return Observable.just(dir.getChildren());
    }
}
