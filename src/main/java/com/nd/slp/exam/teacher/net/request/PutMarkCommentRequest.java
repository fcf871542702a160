/*
 * Describes a PUT that saves a comment on one question. The exam, session and question IDs are
 * BIND fields named after the three ${...} placeholders in the path. The MarkCommentInfo object is
 * a FIELD marked with completeField. The setters only store values, and all four fields start as
 * null.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;
import com.nd.slp.exam.teacher.entity.mark.MarkCommentInfo;

@ApiProvider(
        type = HttpType.PUT
)
@UrlProvider(url = "v1/exams/${exam_id}/sessions/${session_id}/questions/${question_id}/comment")
public class PutMarkCommentRequest extends CommonRequest {

    /**
     * These three field names must stay equal to the placeholder names in the path on the class.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String exam_id;

    @RestfulFieldProvider(type = FieldType.BIND)
    private String session_id;

    @RestfulFieldProvider(type = FieldType.BIND)
    private String question_id;

    /**
     * Unlike the String fields, this one is annotated with completeField = true, so the whole
     * MarkCommentInfo object is the declared payload rather than a single value.
     */
    @RestfulFieldProvider(completeField = true, type = FieldType.FIELD)
    private MarkCommentInfo markCommentInfo;

    public PutMarkCommentRequest() {
    }

    public MarkCommentInfo getMarkCommentInfo() {
        return markCommentInfo;
    }

    public void setMarkCommentInfo(MarkCommentInfo markCommentInfo) {
        this.markCommentInfo = markCommentInfo;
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

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
