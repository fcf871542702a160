/*
 * Carries the form fields for a POST that completes marking for a single session of an exam. Both
 * values are FIELD-typed, so they are sent in the request body rather than in the URL. Set both
 * before sending.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/marks/actions/complete_mark")
public class CompleteMarkRequest extends CommonRequest{
    @RestfulFieldProvider(type = FieldType.FIELD)
    private String exam_id;

    /**
     * One session id. Use CompleteBatchMarkRequest to pass several at once.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    private String session_id;

    public CompleteMarkRequest() {
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }
}
