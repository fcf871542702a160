/*
 * Applies one action to several micro courses in a single POST. The action string becomes the last
 * URL segment and the course ids go as a list field, so one request type serves each action value
 * the endpoint takes.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/micro_courses/actions/batch/${action}")
public class PostMicroCourseBatchActionRequest extends CommonRequest {
    /**
     * Bound to the ${action} placeholder. An action value A yields
     * v1/micro_courses/actions/batch/A.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String action;

    /**
     * A named FIELD holding the target ids. The setter keeps the caller's list reference.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    private List<String> micro_course_ids;

    public PostMicroCourseBatchActionRequest() {
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<String> getMicro_course_ids() {
        return micro_course_ids;
    }

    public void setMicro_course_ids(List<String> micro_course_ids) {
        this.micro_course_ids = micro_course_ids;
    }
}
