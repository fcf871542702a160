/*
 * Describes a POST that records a support action on one FAQ-center answer, with the answer id
 * bound into the ${answer_id} placeholder of the path.
 */
package com.nd.slp.faq.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/faqcenter/answers/${answer_id}/actions/support")
public class PostFaqCenterSupportRequest extends CommonRequest{

    /**
     * The class mirrors the oppose request: the answer is identified only by this path value,
     * which needs to be set before sending.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String answer_id;

    public PostFaqCenterSupportRequest() {
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }
}
