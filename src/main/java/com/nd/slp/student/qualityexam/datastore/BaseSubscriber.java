/*
 * An RxJava subscriber base for quality exam requests. Completion and items are ignored and errors
 * are logged; when a context was given and the network is down, a short toast also tells the user.
 */
package com.nd.slp.student.qualityexam.datastore;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;

import rx.Subscriber;

/**
 * A subscriber of the quality exam requests: errors are logged and, with a context, a lost
 * network is told to the user; subclasses take the results.
 */
public class BaseSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "QualityRequest";
    /**
     * Null when the no-argument constructor is used, in which case onError never shows a toast.
     * The context is held for as long as the subscriber lives.
     */
    private final Context mContext;

    public BaseSubscriber() {
        this(null);
    }

    public BaseSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, String.valueOf(e));
        // The network is checked when the error arrives, so the toast appears only if the
        // connection is missing at that moment, not for other failures.
        if (mContext != null && !SlpNetworkManager.isNetwrokEnable(mContext)) {
            Toast.makeText(mContext, R.string.quality_netword_not_connected, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNext(T t) {
    }
}
