/*
 * Describes a parameterless GET call for the statistics on the current teacher's question
 * analyses; the class annotations carry the method and URL.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取当前老师的问题分析数
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/faqcenter/questions/actions/statistics")
public class GetTeacherAnswersCountRequest extends CommonRequest {
    public GetTeacherAnswersCountRequest() {
    }
}
