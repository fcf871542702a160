/*
 * Requests the uts_lists report from the v1.1 endpoint by GET, with three PARAMS fields. class_id
 * and test_type start at "" and exam_id starts at null. The setters do no null check, so passing
 * null replaces an empty default with null.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1.1/reports/uts_lists")
public class GetStudentUtsListRequest extends CommonRequest {
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String exam_id;

    /**
     * The "" default holds only until setClass_id is called; for example, setClass_id(null) makes
     * getClass_id() return null.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String class_id = "";

    /**
     * Follows the same rule: the "" default holds until setTest_type replaces it with any value,
     * null included.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String test_type = "";

    public GetStudentUtsListRequest() {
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

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getTest_type() {
        return test_type;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }

}
