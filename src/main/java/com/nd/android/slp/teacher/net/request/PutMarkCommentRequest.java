/*
 * Saves a comment on one question within an exam session with a PUT. Three BIND fields, exam_id,
 * session_id and question_id, fill the nested URL path, and the MarkCommentInfo object is the
 * payload. The setters can be called in any order; only the values held at send time matter.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.android.slp.teacher.entity.mark.MarkCommentInfo;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.PUT)
@UrlProvider(url = "v1/exams/${exam_id}/sessions/${session_id}/questions/${question_id}/comment")
public class PutMarkCommentRequest extends CommonRequest {
    /**
     * The three ids nest from outer to inner. Exam E, session S and question Q give
     * v1/exams/E/sessions/S/questions/Q/comment.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String exam_id;
    @RestfulFieldProvider(type = FieldType.BIND)
    private String session_id;
    @RestfulFieldProvider(type = FieldType.BIND)
    private String question_id;

    /**
     * Flagged completeField, so the whole MarkCommentInfo object is the payload, as in the other
     * single-object requests here.
     */
    @RestfulFieldProvider(type = FieldType.FIELD, completeField = true)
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
