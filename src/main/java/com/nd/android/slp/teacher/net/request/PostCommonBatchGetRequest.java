/*
 * Describes a POST call to a batch proxy endpoint that takes a list of URLs in one request, so
 * that several lookups can be made in one round trip.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

/**
 * 批量代理接口
 */
@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/commonapi/batch_get")
public class PostCommonBatchGetRequest extends CommonRequest {

    /**
     * Sent as a FIELD of the POST; the list is stored as given by the setter.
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
