/*
 * Describes a DELETE on a single creativework resource, whose id is bound into the URL path. The
 * class declares no other values.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.DELETE)
@UrlProvider(url = "v1/creativeworks/${creativework_id}")
public class DeleteCreativeworkRequest extends CommonRequest {
    /**
     * This uses the same placeholder name and path prefix as AssignCreativeworkRequest.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String creativework_id;

    public DeleteCreativeworkRequest() {
    }

    public String getCreativework_id() {
        return creativework_id;
    }

    public void setCreativework_id(String creativework_id) {
        this.creativework_id = creativework_id;
    }
}
