/*
 * Records support for one answer with a POST under the partner path. It is a separate endpoint
 * from the faqcenter support request, though both bind answer_id the same way.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/partner/answers/${answer_id}/actions/support")
public class SupportAnswerRequest extends CommonRequest {

    /**
     * For an answer id A, the path becomes v1/partner/answers/A/actions/support.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String answer_id;

    public SupportAnswerRequest() {
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }
}
