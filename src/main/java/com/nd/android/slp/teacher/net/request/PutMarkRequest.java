/*
 * Submits marking results for several questions of one exam in a single PUT. exam_id fills the
 * path, and the list of QuestionMarkResultInfo is the payload.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.android.slp.teacher.entity.mark.QuestionMarkResultInfo;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

@ApiProvider(type = HttpType.PUT)
@UrlProvider(url = "v1/exams/${exam_id}/mark")
public class PutMarkRequest extends CommonRequest {

    /**
     * For an exam id E, the path becomes v1/exams/E/mark.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String exam_id;

    /**
     * Flagged completeField, so the whole list is the payload. The setter keeps the caller's list
     * reference, so later edits to that list are visible here.
     */
    @RestfulFieldProvider(type = FieldType.FIELD, completeField = true)
    private List<QuestionMarkResultInfo> questionMarkResultInfos;

    public PutMarkRequest() {
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public List<QuestionMarkResultInfo> getQuestionMarkResultInfos() {
        return questionMarkResultInfos;
    }

    public void setQuestionMarkResultInfos(List<QuestionMarkResultInfo> questionMarkResultInfos) {
        this.questionMarkResultInfos = questionMarkResultInfos;
    }
}
