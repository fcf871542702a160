/*
 * Describes a PUT that submits mark results for an exam. exam_id is a BIND field that matches the
 * ${exam_id} placeholder in the path. The list of QuestionMarkResultInfo entries is a FIELD with
 * completeField set, which is the same layout PutMarkCommentRequest uses for its comment object.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkResultInfo;

import java.util.List;

@ApiProvider(
        type = HttpType.PUT
)
@UrlProvider(url = "v1/exams/${exam_id}/mark")
public class PutMarkRequest extends CommonRequest {

    @RestfulFieldProvider(type = FieldType.BIND)
    private String exam_id;

    @RestfulFieldProvider(completeField = true, type = FieldType.FIELD)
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

    /**
     * Keeps the caller's list reference as given, so later changes to that list show up here. An
     * empty or null list is stored without any check.
     */
    public void setQuestionMarkResultInfos(List<QuestionMarkResultInfo> questionMarkResultInfos) {
        this.questionMarkResultInfos = questionMarkResultInfos;
    }
}
