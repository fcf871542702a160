/*
 * Sends the same recommended-resources GET as GetRecommendResourcesRequest, with every field
 * marked PARAMS and limit defaulting to 3. The user_id, uts_status and quota_code setters replace
 * null with "". The edu_period, code, course and origin setters keep null as given. Fields that
 * are never set keep their initial values: null for the strings and 3 for limit.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取推荐资源，没有exam_id这个字段
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/m/recommend_resources")
public class GetRecommendResourcesWithoutExamIdRequest extends CommonRequest {
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String edu_period;// 教育阶段，id

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String code;// 课程二级节点

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String course;// 课程id和知识点id构成的字符串

    /**
     * Stays 3 until setLimit is called, and the setter does no range check.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int limit = 3;// 每次请求获取题目的数量

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String user_id;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String uts_status;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String quota_code;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String origin;

    public GetRecommendResourcesWithoutExamIdRequest() {
    }

    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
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

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * A null argument is stored as "": after setUser_id(null), getUser_id() yields "".
     */
    public void setUser_id(String user_id) {
        if (user_id == null) {
            this.user_id = "";
        } else {
            this.user_id = user_id;
        }
    }

    public String getUts_status() {
        return uts_status;
    }

    /**
     * Applies the same null-to-empty substitution as setUser_id.
     */
    public void setUts_status(String uts_status) {
        if (uts_status == null) {
            this.uts_status = "";
        } else {
            this.uts_status = uts_status;
        }
    }

    public String getQuota_code() {
        return quota_code;
    }

    /**
     * Applies the same null-to-empty substitution as setUser_id.
     */
    public void setQuota_code(String quota_code) {
        if (quota_code == null) {
            this.quota_code = "";
        } else {
            this.quota_code = quota_code;
        }
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Stores null unchanged, unlike the three setters above.
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
