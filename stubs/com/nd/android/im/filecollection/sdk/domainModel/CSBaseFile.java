package com.nd.android.im.filecollection.sdk.domainModel;

import android.content.Context;

import com.nd.android.im.filecollection.sdk.domainModel.base.CSEntityBean;
import com.nd.android.im.filecollection.sdk.transferer.download.DownloadProgress;
import com.nd.android.im.filecollection.sdk.transferer.download.common.CommonDownloadException;

import java.io.File;

import nd.sdp.android.im.transmit_sdk.common.enumConst.TransmitStatus;
import rx.Observable;

/**
 * Stand-in (maker's file collection SDK): a shared file. Its download is its local copy: done when
 * that file is there, else it fails.
 */
public class CSBaseFile extends CSBaseEntity {
    private final String md5;
    private final long size;
    private final String localPath;
    private final boolean secret;
    private TransmitStatus status = TransmitStatus.STOP;

    public CSBaseFile(long id, long parentId, String name, CSEntityBean bean, String md5, long size, String localPath,
                      boolean secret) {
        super(id, parentId, name, bean);
        this.md5 = md5;
        this.size = size;
        this.localPath = localPath;
        this.secret = secret;
    }

    public String getMd5() {
        return md5;
    }

    public long getSize() {
        return size;
    }

    public String getDentryID() {
        return getBeanData().getDentryID();
    }

    public String getLocalPath() {
        return localPath;
    }

    public boolean isSecret() {
        return secret;
    }

    public String getDownloadedPath(Context context) {
        return localPath != null && new File(localPath).isFile() ? localPath : null;
    }

    public DownloadProgress getDownloadProgress(Context context) {
        return new DownloadProgress(getDownloadedPath(context) != null ? TransmitStatus.SUCCESS : status,
                getDownloadedPath(context) != null ? 100 : 0);
    }

    public Observable<DownloadProgress> getDownloadObservable(Context context) {
        if (getDownloadedPath(context) != null) {
            return Observable.just(getDownloadProgress(context));
        }
        status = TransmitStatus.FAIL;
        return Observable.error(new CommonDownloadException("not stored: " + getName()));
    }

    public void pause(Context context) {
        status = TransmitStatus.PAUSE;
    }
}
