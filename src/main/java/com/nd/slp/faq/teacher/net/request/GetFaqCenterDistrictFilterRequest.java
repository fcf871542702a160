/*
 * Describes a GET request for district entries, narrowed by an optional parent district code that
 * is sent as a request parameter.
 */
package com.nd.slp.faq.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/districts")
public class GetFaqCenterDistrictFilterRequest extends CommonRequest{

    /**
     * Sent as the parent_code parameter. It stays null when no parent is set, since neither the
     * field nor its setter supplies a default.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String parent_code;

    public GetFaqCenterDistrictFilterRequest() {
    }

    public String getParent_code() {
        return parent_code;
    }

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
    }
}
