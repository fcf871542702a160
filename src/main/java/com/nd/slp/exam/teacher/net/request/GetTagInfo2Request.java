package com.nd.slp.exam.teacher.net.request;

import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 标签信息获取接口
 */
@Deprecated
public class GetTagInfo2Request extends CommonRequest {

    /**
     * This class has no ApiProvider or UrlProvider annotation.
     */
    public GetTagInfo2Request() {
    }
}
