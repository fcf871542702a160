/*
 * Lets result callbacks be made with or without a toast view reference, leaving only the result
 * type open.
 */
package com.nd.android.slp.teacher.net;

import com.nd.sdp.slp.common.intf.IToastView;

import java.lang.ref.Reference;

/**
 * 标准回调基类: the SDK callback with the toast view's type left open, so callers name only the
 * result type.
 */
public abstract class IBizCallback<T> extends com.nd.sdp.slp.sdk.network.IBizCallback<T, IToastView> {

    public IBizCallback() {
    }

    /**
     * V may be any IToastView subtype; the reference is stored as given in the field inherited
     * from the SDK class.
     */
    public <V extends IToastView> IBizCallback(Reference<V> toastView) {
        mToastViewRef = toastView;
    }
}
