/*
 * Holds the inputs for a POST that submits an answer to a FAQ-center question. question_id
 * supplies the ${question_id} segment of the URL, and answerPostInfo supplies the payload. Callers
 * fill both through the setters before passing the object to the request handling inherited from
 * CommonRequest.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.android.slp.teacher.entity.AnswerPostInfo;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/faqcenter/questions/${question_id}/answer")
public class PostFaqCenterAnswerRequest extends CommonRequest {
    /**
     * Marked BIND, and its name matches the ${question_id} placeholder in the URL. It stays null
     * until setQuestion_id is called.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String question_id;

    /**
     * Flagged completeField, so the whole AnswerPostInfo object is the field. The other
     * single-object and list payloads in these requests use the same flag.
     */
    @RestfulFieldProvider(type = FieldType.FIELD, completeField = true)
    private AnswerPostInfo answerPostInfo;

    public PostFaqCenterAnswerRequest() {
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public AnswerPostInfo getAnswerPostInfo() {
        return answerPostInfo;
    }

    public void setAnswerPostInfo(AnswerPostInfo answerPostInfo) {
        this.answerPostInfo = answerPostInfo;
    }
}
