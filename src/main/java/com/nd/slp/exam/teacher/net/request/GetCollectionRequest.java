/*
 * Describes a GET that fetches the answer collection of one exam. exam_id is typed as PARAMS, so
 * it is added to the query string.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/collections/actions/get_answer_collection")
public class GetCollectionRequest extends CommonRequest {

    /**
     * Exam whose collection is requested; it is sent as a query parameter.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String exam_id;

    public GetCollectionRequest() {
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }
}
