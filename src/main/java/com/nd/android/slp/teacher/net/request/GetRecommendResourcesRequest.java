/*
 * Builds the GET for recommended resources; every field is marked PARAMS, and the caller fills in
 * the ones it needs before sending. limit starts at 3. Four setters turn null into "", so those
 * fields are never null once set, while the other setters keep exactly what they are given.
 * GetRecommendResourcesWithoutExamIdRequest targets the same URL with the same fields except
 * exam_id.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/m/recommend_resources")
public class GetRecommendResourcesRequest extends CommonRequest {
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String edu_period;// 教育阶段，id

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String code;// 课程二级节点

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String course;// 课程id和知识点id构成的字符串

    /**
     * The value 3 holds until setLimit is called, and setLimit accepts any int, including zero or
     * negative values, without a check.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int limit = 3;// 每次请求获取题目的数量

    /**
     * user_id, uts_status, quota_code and exam_id start as null and become "" or a value only once
     * their setters run.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String user_id;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String uts_status;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String quota_code;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String exam_id;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String origin;

    public GetRecommendResourcesRequest() {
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
     * A null argument is replaced by "": setUser_id(null) makes getUser_id() return "" rather than
     * null.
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
     * Follows the same null-to-empty rule as setUser_id.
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
     * Follows the same null-to-empty rule as setUser_id.
     */
    public void setQuota_code(String quota_code) {
        if (quota_code == null) {
            this.quota_code = "";
        } else {
            this.quota_code = quota_code;
        }
    }

    public String getExam_id() {
        return exam_id;
    }

    /**
     * Follows the same null-to-empty rule. exam_id is the one field this request has beyond the
     * WithoutExamId variant.
     */
    public void setExam_id(String exam_id) {
        if (exam_id == null) {
            this.exam_id = "";
        } else {
            this.exam_id = exam_id;
        }
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Unlike the four setters above, a null origin is stored as null, and the same holds for
     * edu_period, code and course.
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
