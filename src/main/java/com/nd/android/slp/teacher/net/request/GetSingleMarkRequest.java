/*
 * Requests a single mark record by GET, with exam_id and class_id as PARAMS fields. class_id is
 * never null: the constructor starts it at "" and setClass_id turns null into "". exam_id stays
 * null until it is set.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/marks/actions/get")
public class GetSingleMarkRequest extends CommonRequest {
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String exam_id;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String class_id;

    /**
     * Starting class_id at "" keeps it non-null even when setClass_id is never called.
     */
    public GetSingleMarkRequest() {
        class_id = "";
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getClass_id() {
        return class_id;
    }

    /**
     * setClass_id(null) leaves class_id as "", the same state as a fresh instance.
     */
    public void setClass_id(String class_id) {
        if (class_id == null) {
            this.class_id = "";
        } else {
            this.class_id = class_id;
        }
    }


}
