/*
 * Carries the query parameters for the marking statistics of one exam at v1.1. All four fields are
 * PARAMS values. class_id and session_id default to "", and range defaults to "unmark". exam_id
 * has no default, so callers set it.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取阅卷统计信息
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1.1/marks/actions/get_mark_stat")
public class GetMarkStatRequest extends CommonRequest {

    /*试卷id*/
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String exam_id;

    /*班级ID*/
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String class_id = "";

    /*批阅任务id*/
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String session_id = "";

    /**
     * Defaults to "unmark" when the caller never sets a range.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String range = "unmark";

    public GetMarkStatRequest() {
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
     * Null becomes "", so the class filter keeps a string value.
     */
    public void setClass_id(String class_id) {
        if (class_id == null) {
            this.class_id = "";
        } else {
            this.class_id = class_id;
        }
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        // Unlike setClass_id, this setter stores null as given, which replaces the "" default.
        this.session_id = session_id;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        // The value is stored as given, so null here replaces the "unmark" default.
        this.range = range;
    }
}
