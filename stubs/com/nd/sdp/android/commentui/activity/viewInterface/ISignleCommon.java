package com.nd.sdp.android.commentui.activity.viewInterface;

/** Stand-in (maker's comment UI): a view that is given one result of a request. */
public interface ISignleCommon<T> {
    void onSetSignleData(T data);

    void onFinish();

    void onError(Throwable e);
}
