/*
 * Posts a user event record for the given user id through the SDK request service and discards the
 * outcome.
 */
package com.nd.sdp.slp.sdk.biz;

import android.content.Context;

import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SdkRequestService;
import com.nd.sdp.slp.sdk.network.bean.UserEventBodyBean;

import rx.Observable;
import rx.Subscriber;

public class UserEventBiz {

    /**
     * 新增用户事件记录
     */
    public static void userEventPost(Context context, String user_id, UserEventBodyBean userEventBodyBean) {

        SdkRequestService sdkService = RequestClient.buildService(context, SdkRequestService.class);
        Observable<Void> observable = sdkService.postUserEvent(user_id, userEventBodyBean);
        // Every subscriber method is empty, so success and failure look the same to the caller and
        // no error is reported.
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
