/*
 * Describes a GET call that reads when a student was last urged about one core concept. The
 * concept id is bound into the ${coreconcept_id} segment of the path, and the student id and
 * education period go as parameters. All three are plain strings set independently, and none is
 * checked before sending.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 学生查询对应知识点的催交信息(根据知识点)
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/precision_teaching/coreconcepts/${coreconcept_id}/actions/last_urged_date")
public class GetUrgInfoByKnowledgeRequest extends CommonRequest {
    /**
     * Sent as a parameter alongside student_id to narrow the lookup; it stays null unless set.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String edu_period;
    /**
     * The name matches the ${coreconcept_id} placeholder in the URL, so it must be set for the
     * path to name a concept.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String coreconcept_id;
    /**
     * The student whose urge date is asked for, sent as a parameter rather than in the path.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String student_id;

    public GetUrgInfoByKnowledgeRequest() {
    }

    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
    }

    public String getCoreconcept_id() {
        return coreconcept_id;
    }

    public void setCoreconcept_id(String coreconcept_id) {
        this.coreconcept_id = coreconcept_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }
}
