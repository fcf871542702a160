/*
 * Describes a POST call that records opposition to one answer, whose id is bound into the
 * ${answer_id} segment of the path.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 反对某个答案
 */
@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/partner/answers/${answer_id}/actions/oppose")
public class OpposeAnswerRequest extends CommonRequest {
    /**
     * The name matches the ${answer_id} placeholder in the URL, and it is the only value the
     * request carries.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String answer_id;

    public OpposeAnswerRequest() {
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }
}
