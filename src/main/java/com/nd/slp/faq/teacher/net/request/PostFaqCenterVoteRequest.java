/*
 * Describes a POST whose answer_id is bound into the ${answer_id} placeholder of the URL, while
 * type goes out as a parameter.
 */
package com.nd.slp.faq.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * Votes on an answer: type 1 supports, 0 opposes; the answer id goes into the path.
 */
@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/faqcenter/answers/${answer_id}/actions/vote")
public class PostFaqCenterVoteRequest extends CommonRequest {
    @RestfulFieldProvider(type = FieldType.BIND)
    private String answer_id;
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int type;

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
