/*
 * Describes a PUT that replaces one answer to an FAQ-center question. Both question_id and
 * answer_id are bound into placeholders of the path, and answerPostInfo carries the edited
 * content. It sends the same AnswerPostInfo type as the answer-posting POST, so a change to that
 * type affects both requests.
 */
package com.nd.slp.faq.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;
import com.nd.slp.faq.teacher.entity.AnswerPostInfo;

@ApiProvider(type = HttpType.PUT)
@UrlProvider(url = "v1/faqcenter/questions/${question_id}/answers/${answer_id}")
public class PutFaqCenterEditAnswerRequest extends CommonRequest{

    /**
     * Each BIND field matches a ${...} placeholder by name, so question_id and answer_id must both
     * be set for the path to be complete.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String question_id;
    @RestfulFieldProvider(type = FieldType.BIND)
    private String answer_id;

    @RestfulFieldProvider(type = FieldType.FIELD,completeField = true)
    private AnswerPostInfo answerPostInfo;

    public PutFaqCenterEditAnswerRequest() {
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public AnswerPostInfo getAnswerPostInfo() {
        return answerPostInfo;
    }

    public void setAnswerPostInfo(AnswerPostInfo answerPostInfo) {
        this.answerPostInfo = answerPostInfo;
    }
}
