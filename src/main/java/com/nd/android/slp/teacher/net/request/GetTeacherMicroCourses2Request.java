/*
 * Describes a paged GET call for the micro course videos published under one master info record.
 * The id is bound into the ${master_info_id} path segment, while limit and offset travel as
 * parameters to pick the page.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取 master 发布的微课视频
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/master_infos/${master_info_id}/micro_courses")
public class GetTeacherMicroCourses2Request extends CommonRequest {
    /**
     * The int fields default to 0 when never set. With offset counting items, limit 20 and offset
     * 40 ask for the third page of twenty.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int limit;
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int offset;
    /**
     * The name matches the ${master_info_id} placeholder in the URL, so this field picks whose
     * videos are listed.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String master_info_id;

    public GetTeacherMicroCourses2Request() {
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

    public String getMaster_info_id() {
        return master_info_id;
    }

    public void setMaster_info_id(String master_info_id) {
        this.master_info_id = master_info_id;
    }
}
