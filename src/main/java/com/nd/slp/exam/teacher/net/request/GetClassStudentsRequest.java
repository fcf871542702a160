/*
 * Describes a GET of one class's students in a school. school_id and class_id are BIND fields
 * named like the ${school_id} and ${class_id} placeholders of the URL, and offset and limit are
 * PARAMS values for paging.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取班级学生
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/schools/${school_id}/classes/${class_id}/students")
public class GetClassStudentsRequest extends CommonRequest {
    /**
     * Both ids must be set by the caller; the setters do not check them.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String school_id;

    @RestfulFieldProvider(type = FieldType.BIND)
    private String class_id;

    /**
     * When unset, offset and limit are both 0; e.g. offset 30 with limit 30 asks for the second
     * page of 30 under offset/limit paging.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int offset;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int limit;

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
