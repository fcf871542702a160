/*
 * Describes a GET for combined recommended resources, where all six fields are query parameters
 * and none is bound into the path. The setters for user_id, quota_code and exam_id replace null
 * with an empty string. code, course and exam_ids store whatever they are given, null included.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/m/actions/combine_recommend_resources")
public class GetCombineRecommendResourcesRequest extends CommonRequest {
    /**
     * code and course have no null guard, so an unset value stays null.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String code;
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String course;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String user_id;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String quota_code;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String exam_id;

    /**
     * exam_ids is a plain String independent of exam_id, and both can be set on the same request.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String exam_ids;

    public GetCombineRecommendResourcesRequest() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        // Once this setter has been called with null, getUser_id returns an empty string rather
        // than null; a field never set stays null.
        if (user_id == null) {
            this.user_id = "";
        } else {
            this.user_id = user_id;
        }
    }

    public String getQuota_code() {
        return quota_code;
    }

    public void setQuota_code(String quota_code) {
        // Uses the same null-to-empty-string rule as setUser_id.
        if (quota_code == null) {
            this.quota_code = "";
        } else {
            this.quota_code = quota_code;
        }
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        // Uses the same null-to-empty-string rule as setUser_id.
        if (exam_id == null) {
            this.exam_id = "";
        } else {
            this.exam_id = exam_id;
        }
    }

    public String getExam_ids() {
        return exam_ids;
    }

    public void setExam_ids(String exam_ids) {
        this.exam_ids = exam_ids;
    }
}
