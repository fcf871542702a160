/*
 * Holds the exam ID and class ID for a GET to the mark lookup path, and both are annotated as
 * PARAMS. The class ID is kept non-null through its default and its setter.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * <p>说明： 获取单个考试的考试结果 </p>
 */
@ApiProvider(
        type = HttpType.GET
)
@UrlProvider(url = "v1/marks/actions/get")
public class GetSingleMarkRequest extends CommonRequest {

    /**
     * 考试号
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String exam_id;

    /**
     * 班级
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String class_id = "";

    public GetSingleMarkRequest() {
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
     * Maps null to an empty string, so class_id never becomes null. For example, setClass_id(null)
     * leaves "" while setClass_id("c1") stores "c1".
     */
    public void setClass_id(String class_id) {
        if( class_id == null ) {
            this.class_id = "";
        } else {
            this.class_id = class_id;
        }

    }
}
