/*
 * Carries only the id of one FAQ-center answer for a POST that records an oppose action on it.
 * That id is bound into the URL path, and the class declares no FIELD entries, so nothing else is
 * set here.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/faqcenter/answers/${answer_id}/actions/oppose")
public class PostFaqCenterOpposeRequest extends CommonRequest {
    /**
     * Its name matches the ${answer_id} placeholder. Set it before sending, or the path segment
     * has no value.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String answer_id;

    public PostFaqCenterOpposeRequest() {
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }
}
