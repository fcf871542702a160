/*
 * Describes a GET request for recommended knowledge-unit tests. Callers fill in the education
 * period, knowledge point, limit and user ID through the setters. Each of the four fields is
 * annotated as PARAMS and goes with the fixed path declared on the class. The class only holds
 * values, and nothing in it sends the request.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取推荐知识单元练习
 */

@ApiProvider(
        type = HttpType.GET
)
@UrlProvider(url = "v1/m/recommend_knowledge_unit_test")
public class GetRecommendUnitTestsRequest extends CommonRequest {

    /**
     * 教育阶段
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String edu_period;

    /**
     * 知识点
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String knowledge;

    /**
     * 数量上限
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int limit;

    /**
     * 用户ID
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String user_id;

    public GetRecommendUnitTestsRequest() {
    }

    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    /**
     * The field is a primitive int, so a limit that was never set reads as 0 rather than as an
     * absent value. Call setLimit before use if any other cap is wanted.
     */
    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
