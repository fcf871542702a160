/*
 * Declares a POST to v1/commonapi/batch_get, resolved against the base API by
 * CommonRequest.getUrl, carrying a list of URLs.
 */
package com.nd.sdp.slp.sdk.network.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;

import java.util.List;

/**
 * 批量获取的通用请求，走post请求
 *
 */
@Deprecated
@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/commonapi/batch_get")
public class PostCommonBatchGetRequest extends CommonRequest {

    /**
     * FIELD type keeps urls out of both getRealUrl and getParamsString.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    private List<String> urls;

    public PostCommonBatchGetRequest() {
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
