/*
 * Fetches statistics for one student by GET. user_id is a BIND field named after the ${user_id}
 * placeholder, so it fills a path segment rather than a parameter.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/students/${user_id}/actions/statistics")
public class GetStudentStatisticsRequest extends CommonRequest {

    /**
     * The setter stores null unchanged.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String user_id;

    public GetStudentStatisticsRequest() {
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
