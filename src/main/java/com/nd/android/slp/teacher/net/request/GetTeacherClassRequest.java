/*
 * Describes a GET call listing the classes of the current teacher within one school. The school id
 * set on the request is bound into the ${school_id} segment of the path, and nothing else is sent.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 查询老师班级
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/schools/${school_id}/classes/actions/my_classes")
public class GetTeacherClassRequest extends CommonRequest {
    /**
     * The name matches the ${school_id} placeholder in the URL; set it before sending, since it is
     * the only value that selects the school.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String school_id;

    public GetTeacherClassRequest() {
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }
}
