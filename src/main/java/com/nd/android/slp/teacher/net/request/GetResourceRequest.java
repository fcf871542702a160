/*
 * Fetches one resource by GET. resource_id is a BIND field whose name matches the ${resource_id}
 * placeholder in the URL template, so it is the only value the caller has to set.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/resources/${resource_id}")
public class GetResourceRequest extends CommonRequest {
    /**
     * Keep this field name equal to the placeholder text in the UrlProvider template. The setter
     * stores null as given.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String resource_id;

    public GetResourceRequest() {
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }
}
