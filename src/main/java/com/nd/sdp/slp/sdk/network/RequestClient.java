/*
 * Builds Retrofit services for the older RxJava 1 callers. The address is the base API followed
 * directly by the service's RequestMapping value, and building is handed to the newer
 * RequestClient; ioToMainThread then runs a service's observable off the main thread and delivers
 * results on it.
 */
package com.nd.sdp.slp.sdk.network;

import android.content.Context;

import com.nd.sdp.slp.sdk.network.url.UrlManager;
import com.nd.sdp.slp.sdk.network.url.bean.RequestMappingBean;
import com.nd.sdp.slp.sdk.network.url.helper.AnnotationLooker;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrofit services of the older callers (RxJava 1 observables): the address is the base API
 * plus the service's {@link com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping}; the HTTP
 * client, its signing interceptor and converters are those of
 * {@link com.nd.slp.sdk.networkx.RequestClient}.
 */
@Deprecated
public final class RequestClient {

    private RequestClient() {
        // Throwing here keeps the class from being instantiated, even by reflection.
        throw new IllegalAccessError("Can not access this method.");
    }

    public static <T> T buildService(Context context, Class<T> serviceClass) {
        String baseUrl = UrlManager.getBaseApi();
        RequestMappingBean requestMapping = new AnnotationLooker(serviceClass).getRequestMapping();
        if (requestMapping != null && requestMapping.getValue() != null) {
            // Appended with no separator, so the mapping value must carry its own slashes: base
            // "B/" and mapping "teacher/" give "B/teacher/". A missing mapping or a null value
            // leaves the base API alone.
            baseUrl += requestMapping.getValue();
        }
        return buildService(baseUrl, serviceClass);
    }

    public static <T> T buildService(String baseUrl, Class<T> serviceClass) {
        return com.nd.slp.sdk.networkx.RequestClient.buildService(baseUrl, serviceClass);
    }

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> Subscription ioToMainThread(Observable<T> observable, Subscriber<? super T> subscriber) {
        // The returned Subscription is what a caller unsubscribes to stop delivery, for example
        // when its screen closes.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
