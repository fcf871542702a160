/*
 * Posts a user event body for a user id through SdkRequestService and discards the outcome. The
 * subscriber given to RequestClient.ioToMainThread ignores items, completion and errors, so the
 * caller learns nothing of success or failure.
 */
package com.nd.sdp.slp.sdk.network.biz;

import android.content.Context;

import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SdkRequestService;
import com.nd.sdp.slp.sdk.network.bean.UserEventBodyBean;

import rx.Observable;
import rx.Subscriber;

public class UserEventBiz {

    public static void userEventPost(Context context, String user_id, UserEventBodyBean bodyBean) {
        Observable<Void> observable = RequestClient.buildService(context, SdkRequestService.class).postUserEvent(user_id, bodyBean);
        RequestClient.ioToMainThread(observable, new Subscriber<Void>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Void aVoid) {
            }
        });
    }
}
