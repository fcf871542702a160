/*
 * Describes a DELETE on the support action of one partner answer, with the answer id bound into
 * the URL path. Only the final path segment differs from DeleteOpposeAnswerRequest.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.DELETE)
@UrlProvider(url = "v1/partner/answers/${answer_id}/actions/support")
public class DeleteSupportAnswerRequest extends CommonRequest {
    /**
     * This fills ${answer_id} in the URL template and is the only value the class declares.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String answer_id;

    public DeleteSupportAnswerRequest() {
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }
}
