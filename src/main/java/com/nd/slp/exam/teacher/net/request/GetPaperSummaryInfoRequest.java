/*
 * Describes a GET for the summary of one paper. The paper id is a BIND field, which fills the
 * ${paper_id} placeholder in the URL path.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/papers/${paper_id}")
public class GetPaperSummaryInfoRequest extends CommonRequest {
    /**
     * Fills the ${paper_id} placeholder in the path, so it must be set before the URL is built.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String paper_id;

    public GetPaperSummaryInfoRequest() {
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }
}
