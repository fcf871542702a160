package com.nd.sdp.ele.android.download.core.service.thread.retrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Stand-in (maker's e-learning download library): the REST client of the downloads (each request
 * names its full address).
 */
public class RetrofitProvider {
    private static final RetrofitProvider INSTANCE = new RetrofitProvider();
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/")
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();

    public static RetrofitProvider getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> api) {
        return retrofit.create(api);
    }
}
