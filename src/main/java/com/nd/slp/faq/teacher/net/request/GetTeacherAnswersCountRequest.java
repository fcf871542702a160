/*
 * Describes a GET request for FAQ-center question statistics with no fields of its own, so only
 * its annotations shape the request.
 */
package com.nd.slp.faq.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/faqcenter/questions/actions/statistics")
public class GetTeacherAnswersCountRequest extends CommonRequest{

    public GetTeacherAnswersCountRequest() {
    }
}
