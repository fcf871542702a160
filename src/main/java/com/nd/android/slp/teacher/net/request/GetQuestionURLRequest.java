/*
 * Declares, only through its annotations, a GET request to the v1/questionnaires/url path; the
 * class adds no fields or behaviour to CommonRequest.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取问卷地址请求
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/questionnaires/url")
public class GetQuestionURLRequest extends CommonRequest {
    public GetQuestionURLRequest() {
    }
}
