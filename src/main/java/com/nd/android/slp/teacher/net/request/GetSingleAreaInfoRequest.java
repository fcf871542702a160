/*
 * Fetches one district by GET. district_code is marked BIND and named after the ${district_code}
 * placeholder in the URL template, and its setter stores whatever it is given, null included.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/districts/${district_code}")
public class GetSingleAreaInfoRequest extends CommonRequest {
    /**
     * Keep this field name equal to the placeholder text in the UrlProvider template.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String district_code;

    public GetSingleAreaInfoRequest() {
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }
}
