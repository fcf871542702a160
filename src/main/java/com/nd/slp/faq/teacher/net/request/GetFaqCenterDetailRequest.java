/*
 * Describes a GET request for one FAQ-center question, whose id fills the ${question_id}
 * placeholder of the URL template.
 */
package com.nd.slp.faq.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/faqcenter/questions/${question_id}")
public class GetFaqCenterDetailRequest extends CommonRequest{

    /**
     * BIND ties this field to the placeholder of the same name in the URL, so it is expected to be
     * set before the request is sent.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String question_id;

    public GetFaqCenterDetailRequest() {
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
