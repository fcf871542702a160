/*
 * Describes a POST to the answer_tag endpoint of one FAQ-center question. question_id fills the
 * ${question_id} placeholder and answerPostInfo supplies the content that is sent.
 */
package com.nd.slp.faq.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;
import com.nd.slp.faq.teacher.entity.AnswerPostInfo;

@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/faqcenter/questions/${question_id}/answer_tag")
public class PostFaqCenterAnswerRequest extends CommonRequest{

    @RestfulFieldProvider(type = FieldType.BIND)
    private String question_id;
    /**
     * Marked as FIELD with completeField set, the same pairing used by the edit-answer PUT
     * request, which sends the same AnswerPostInfo type, so a change to that type affects both
     * requests.
     */
    @RestfulFieldProvider(type = FieldType.FIELD,completeField = true)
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
