/*
 * Describes a GET call for a student's unit test report under the mobile reports path. exam_id
 * fills the ${exam_id} placeholder in the URL, and user_id is sent as a request parameter. It has
 * the same shape as the term-test report request and differs only in the path segment.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取学生的单元测报告
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/m/reports/exams/${exam_id}/unit_test_reports")
public class GetUnitTestReportRequest extends CommonRequest {
    @RestfulFieldProvider(type = FieldType.BIND)
    private String exam_id;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String user_id;

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
