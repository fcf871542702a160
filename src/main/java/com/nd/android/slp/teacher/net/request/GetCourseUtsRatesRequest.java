/*
 * Describes a GET of uts rates for one course. The course code fills the URL path, and edu_period,
 * user_id and class_id go out as query parameters.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/m/uts_rates/${course}")
public class GetCourseUtsRatesRequest extends CommonRequest {
    /**学段code搜索参数*/
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String edu_period;
    /**
     * 学科code
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String course;
    /**
     * uc_id
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String user_id;
    /**
     * class_id has a setter but no getter in this class, so it can be written but not read back
     * here.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String class_id;

    public GetCourseUtsRatesRequest() {
    }

    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
    }

    public String getCourse() {
        return course;
    }

    /**
     * course is the only value placed into the path, through ${course}, so each request addresses
     * exactly one course.
     */
    public void setCourse(String course) {
        this.course = course;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Unlike the other fields, this value has no matching getter.
     */
    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
