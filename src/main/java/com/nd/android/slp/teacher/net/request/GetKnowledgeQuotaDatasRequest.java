/*
 * GET to v1/m/actions/knowledge_test_quota_datas whose five fields are all PARAMS, so each one
 * goes into the parameters and none into the path. Every setter stores its value unchanged, with
 * no null mapping, so the caller must supply edu_period, course, code and user_id. history is a
 * primitive and defaults to false.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/m/actions/knowledge_test_quota_datas")
public class GetKnowledgeQuotaDatasRequest extends CommonRequest {

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String edu_period;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String course;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String code;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String user_id;
    
    /**
     * A primitive boolean, not Boolean, so it can never be null and stays false until
     * setHistory(true) is called.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private boolean history;


    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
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

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public boolean isHistory() {
		return history;
	}

	public void setHistory(boolean history) {
		this.history = history;
	}


}
