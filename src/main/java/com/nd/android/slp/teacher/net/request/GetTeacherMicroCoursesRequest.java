/*
 * Describes a GET request for micro courses, filtered by title and status and paged by limit and
 * offset, with the method and path given by the class annotations and each field marked as a
 * parameter.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * GET: the signed-in master's micro courses, by title and status.
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/micro_courses")
public class GetTeacherMicroCoursesRequest extends CommonRequest {
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String title;
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String status;
    /**
     * Limit and offset are ints, so they read 0 when not set; title and status stay null.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int limit;
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int offset;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
