/*
 * Holds the exam ID, class ID and test type for a GET to the versioned self-test list path, and
 * all three are annotated as PARAMS. class_id and test_type start as empty strings, while exam_id
 * starts as null.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * <p>说明： 获取学生自测 </p>
 */
@ApiProvider(
        type = HttpType.GET
)
@UrlProvider(url = "v1.1/reports/uts_lists")
public class GetStudentUtsListRequest extends CommonRequest {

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

    /**
     * The test type starts as an empty string rather than null.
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

    /**
     * This setter stores its argument as given, unlike the empty-string default of the field.
     * Passing null therefore makes class_id null.
     */
    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getTest_type() {
        return test_type;
    }

    /**
     * Stores its argument as given as well, so passing null makes test_type null.
     */
    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }
}
