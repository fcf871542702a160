/*
 * Sends several FAQ question answers in one POST to the batch_answer endpoint. The URL has no
 * placeholders, so the list field is the only input and nothing is bound into the path.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.android.slp.teacher.entity.service.FaqQuestionAnswerInfo;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/faq/actions/batch_answer")
public class PostFaqQuestionAnswerRequest extends CommonRequest {
    /**
     * Flagged completeField, so the whole list is the field. The setter stores the list reference
     * it is given, so any later change the caller makes to that list also shows up here.
     */
    @RestfulFieldProvider(type = FieldType.FIELD, completeField = true)
    private List<FaqQuestionAnswerInfo> faqQuestionAnswerInfos;

    public PostFaqQuestionAnswerRequest() {
    }

    public List<FaqQuestionAnswerInfo> getFaqQuestionAnswerInfos() {
        return faqQuestionAnswerInfos;
    }

    public void setFaqQuestionAnswerInfos(List<FaqQuestionAnswerInfo> faqQuestionAnswerInfos) {
        this.faqQuestionAnswerInfos = faqQuestionAnswerInfos;
    }
}
