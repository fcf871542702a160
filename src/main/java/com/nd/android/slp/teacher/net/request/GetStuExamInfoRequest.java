/*
 * Fetches one exam session by GET. The URL template has two placeholders, ${exam_id} and
 * ${session_id}, each matched by a BIND field of the same name, so both values are needed to fill
 * the path.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/m/exams/${exam_id}/sessions/${session_id}")
public class GetStuExamInfoRequest extends CommonRequest {

    /**
     * Neither field has a default or a null check; each setter stores its argument as given.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String exam_id;

    @RestfulFieldProvider(type = FieldType.BIND)
    private String session_id;

    public GetStuExamInfoRequest() {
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
