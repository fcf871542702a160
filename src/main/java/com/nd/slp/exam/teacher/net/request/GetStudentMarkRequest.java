/*
 * Describes a GET call for class students' exam marks, which the mafnet request framework builds
 * from the annotations. exam_id fills the ${exam_id} placeholder in the URL path. class_id and
 * status travel as request parameters. Callers fill all three through the setters before the
 * request is sent.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取班级学生的答卷成绩
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/reports/exams/${exam_id}/class_student_exmas")
public class GetStudentMarkRequest extends CommonRequest {
    /**
     * Its name matches the ${exam_id} placeholder, which is how the bound value finds its slot in
     * the URL.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String exam_id;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String class_id;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
