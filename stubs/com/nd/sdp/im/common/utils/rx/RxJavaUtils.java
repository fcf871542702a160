package com.nd.sdp.im.common.utils.rx;

import rx.Observable;
import rx.Subscription;
import rx.functions.Actions;

/** Stand-in (maker's IM common utils): subscribes, ignoring the values and logging errors. */
public class RxJavaUtils {
    public static <T> Subscription safeSubscribe(Observable<T> observable) {
        return observable.subscribe(Actions.empty(), new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }
}
