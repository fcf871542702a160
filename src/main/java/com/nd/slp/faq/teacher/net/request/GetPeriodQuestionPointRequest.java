/*
 * Describes a GET request for the period question points of one master info record, whose id fills
 * the ${master_info_id} placeholder of the URL template. Unlike the other requests here, it
 * extends the CommonRequest from the networkx package.
 */
package com.nd.slp.faq.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.slp.sdk.networkx.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/master_info/${master_info_id}/period_question_point")
public class GetPeriodQuestionPointRequest extends CommonRequest{

    @RestfulFieldProvider(type = FieldType.BIND)
    private String master_info_id;

    public GetPeriodQuestionPointRequest() {
    }

    public String getMaster_info_id() {
        return master_info_id;
    }

    public void setMaster_info_id(String master_info_id) {
        this.master_info_id = master_info_id;
    }
}
