/*
 * Describes a GET of the answer collection for one exam, passing exam_id as a query parameter.
 */
package com.nd.android.slp.teacher.net.request;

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
     * This is the only value the class declares, and the URL path has no placeholders.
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
