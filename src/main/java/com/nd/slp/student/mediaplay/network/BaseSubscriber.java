/*
 * An RxJava subscriber base whose completion and item callbacks do nothing and whose error
 * callback only logs; subclasses override the callbacks they need.
 */
package com.nd.slp.student.mediaplay.network;

import com.nd.sdp.slp.common.utils.Log;

import rx.Subscriber;

/**
 * 订阅者基类：各回调默认不做处理，出错时记录日志
 */
public class BaseSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "BaseSubscriber";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The error is logged only through its string form, so no stack trace is written.
        Log.e(TAG, "onError " + e);
    }

    @Override
    public void onNext(T t) {
    }
}
