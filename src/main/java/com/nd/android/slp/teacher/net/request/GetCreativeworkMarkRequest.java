/*
 * Describes a GET of one user's mark on one creativework. Both ids are BIND fields that fill the
 * two path placeholders, and the class declares no query parameters.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * For creativework_id c1 and user_id u1, the path becomes v1/creativeworks/c1/marks/u1.
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/creativeworks/${creativework_id}/marks/${user_id}")
public class GetCreativeworkMarkRequest extends CommonRequest {
    /**习作Id*/
    @RestfulFieldProvider(type = FieldType.BIND)
    private String creativework_id;
    /**用户Id*/
    @RestfulFieldProvider(type = FieldType.BIND)
    private String user_id;

    public GetCreativeworkMarkRequest() {
    }

    public String getCreativework_id() {
        return creativework_id;
    }

    public void setCreativework_id(String creativework_id) {
        this.creativework_id = creativework_id;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * This fills the second placeholder, after the marks segment.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
