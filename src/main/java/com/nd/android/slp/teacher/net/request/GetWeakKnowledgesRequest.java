/*
 * Describes a GET call for weak knowledge points, filtered by subject, grade and a range given as
 * a type plus an id. All four values travel as parameters. The grade setter alone turns null into
 * an empty string, while the other setters store what they receive.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取薄弱知识点
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1.1/reports/weak_knowledges")
public class GetWeakKnowledgesRequest extends CommonRequest {
    /**
     * 学科
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String course;
    /**
     * 年级
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String grade;
    /**
     * 查询类型
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String range_type;
    /**
     * 区域id
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String range_id;

    public GetWeakKnowledgesRequest() {
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getGrade() {
        return grade;
    }

    /**
     * A null argument is stored as "", so after any call to this setter the grade is never null;
     * if the setter is never called the field still starts as null.
     */
    public void setGrade(String grade) {
        if (grade == null) {
            this.grade = "";
        } else {
            this.grade = grade;
        }
    }

    public String getRange_type() {
        return range_type;
    }

    public void setRange_type(String range_type) {
        this.range_type = range_type;
    }

    public String getRange_id() {
        return range_id;
    }

    public void setRange_id(String range_id) {
        this.range_id = range_id;
    }
}
