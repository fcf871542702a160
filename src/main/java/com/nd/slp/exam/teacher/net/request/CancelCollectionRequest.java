/*
 * Describes a POST to the cancel-answer-collection URL with four string FIELD values: owner, exam
 * id, session id and question id. It carries no paper_id, name or type, so the entry is picked by
 * those four ids alone.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 取消收藏
 */
@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/collections/actions/cancel_answer_collection")
public class CancelCollectionRequest extends CommonRequest {
    /**
     * Unset fields stay null; the setters store values without checks.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    private String owner;

    @RestfulFieldProvider(type = FieldType.FIELD)
    private String exam_id;

    @RestfulFieldProvider(type = FieldType.FIELD)
    private String session_id;

    /**
     * question_id narrows the cancel to one question of the session.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    private String question_id;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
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
