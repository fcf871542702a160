/*
 * Carries the exam and session IDs for a GET whose path contains the ${exam_id} and ${session_id}
 * placeholders. Both fields are annotated as BIND and share their names with those placeholders.
 * Renaming a field or a placeholder without the other breaks that match.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * <p>说明：根据考试Id和会话Id, 得到学生考试相关信息</p>
 */
@ApiProvider(
        type = HttpType.GET
)
@UrlProvider(url = "v1/m/exams/${exam_id}/sessions/${session_id}")
public class GetStuExamInfoRequest extends CommonRequest {


    /**
     * Neither ID has a default, so each stays null until its setter runs.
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
