/*
 * Describes the GET request for a page of one class's students. school_id and class_id are bound
 * into the placeholders of the URL, and limit and offset are sent as parameters. For example,
 * school "s1" and class "c2" give v1/schools/s1/classes/c2/students, and limit 20 with offset 40
 * asks for the third page of twenty.
 */
package com.nd.sdp.slp.sdk.biz.teacher.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * The students of one class of a school, a page of them.
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/schools/${school_id}/classes/${class_id}/students")
public class GetClassStudentsRequest extends CommonRequest {

    @RestfulFieldProvider(type = FieldType.BIND)
    private String school_id;

    @RestfulFieldProvider(type = FieldType.BIND)
    private String class_id;

    /**
     * Boxed, so it stays null until setLimit is called.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private Integer limit;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private Integer offset;

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
