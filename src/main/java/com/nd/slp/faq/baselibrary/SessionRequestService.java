/*
 * Retrofit service whose single GET call returns the upload session info as an Rx Observable.
 */
package com.nd.slp.faq.baselibrary;

import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;
import com.nd.slp.faq.baselibrary.model.AttachSessionInfo;

import retrofit2.http.GET;

import rx.Observable;

@Service
@RequestMapping("v1/")
public interface SessionRequestService {

    //获取session
    @GET("commonapi/get_upload_url")
    Observable<AttachSessionInfo> getSession();
}
