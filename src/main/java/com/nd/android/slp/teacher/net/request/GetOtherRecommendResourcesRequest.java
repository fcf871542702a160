/*
 * Describes one GET request for the other recommended resources of a knowledge point. The class
 * annotations give the HTTP method and the relative path, and each field annotation marks a value
 * as a parameter of the request. A caller fills the four fields through the setters before the
 * request is issued; the fields keep the server's snake_case names, and the getters and setters
 * follow them.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * GET: the other resources of a knowledge point.
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/m/actions/other_recommend_resources")
public class GetOtherRecommendResourcesRequest extends CommonRequest {
    /**
     * Unset fields stay null, and no value is checked or trimmed here; the request carries
     * whatever the setters last stored.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String user_id;
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String course;
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String code;
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String edu_period;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
    }
}
