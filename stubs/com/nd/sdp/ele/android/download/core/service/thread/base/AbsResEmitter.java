package com.nd.sdp.ele.android.download.core.service.thread.base;

import android.content.Context;

import com.nd.sdp.ele.android.download.core.data.model.DownloadResource;
import com.nd.sdp.ele.android.download.core.data.model.DownloadStatus;
import com.nd.sdp.ele.android.download.core.exception.DownloadException;
import com.nd.sdp.ele.android.download.core.exception.InterruptTaskException;

import rx.Observable;
import rx.Subscriber;

/**
 * Stand-in (maker's e-learning download library): runs a download for a subscriber: each step
 * of progress is an item, then completion or the error; it can be interrupted between steps.
 */
public abstract class AbsResEmitter implements Observable.OnSubscribe<DownloadResource> {
    protected final Context mContext;
    protected final DownloadResource mDownloadResource;
    private Subscriber<? super DownloadResource> subscriber;
    private volatile boolean interrupted;

    public AbsResEmitter(Context context, DownloadResource downloadResource) {
        mContext = context;
        mDownloadResource = downloadResource;
    }

    public abstract void download() throws Exception;

    public abstract void getFileSize() throws DownloadException;

    @Override
    public void call(Subscriber<? super DownloadResource> subscriber) {
        this.subscriber = subscriber;
        mDownloadResource.setStatus(DownloadStatus.STATUS_DOWNLOADING);
        try {
            download();
        } catch (Exception e) {
            onError(e);
        }
    }

    protected void checkInterrupt() throws InterruptTaskException {
        if (interrupted) {
            throw new InterruptTaskException();
        }
    }

    protected void onNext() {
        if (subscriber != null) {
            subscriber.onNext(mDownloadResource);
        }
    }

    protected void onCompleted() {
        if (subscriber != null) {
            subscriber.onCompleted();
        }
    }

    protected void onError(Throwable throwable) {
        mDownloadResource.setStatus(DownloadStatus.STATUS_ERROR);
        mDownloadResource.update();
        if (subscriber != null) {
            subscriber.onError(throwable);
        }
    }
}
