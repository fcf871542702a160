/*
 * Builds a GET for a student's statistics with the user ID placed in the path. The user_id field
 * is annotated as BIND and has the same name as the ${user_id} placeholder in the URL.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * <p>说明： 获取学生的统计情况 </p>
 */

@ApiProvider(
        type = HttpType.GET
)
@UrlProvider(url = "v1/students/${user_id}/actions/statistics")
public class GetStudentStatisticsRequest extends CommonRequest {

    /**
     * Has no default and stays null until setUser_id is called.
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
