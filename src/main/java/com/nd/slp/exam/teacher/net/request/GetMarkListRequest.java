/*
 * Carries the query parameters for paging and filtering the mark list at v1.1/marks. Every field
 * is typed as PARAMS. Most string setters turn null into "", which, together with the "" defaults,
 * keeps those filters holding a string. limit and offset together choose the page window.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取阅卷列表
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1.1/marks")
public class GetMarkListRequest extends CommonRequest {

    /*是否分配*/
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private Boolean is_assign;

    /**
     * Status filter, stored as given with no null handling.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String status;

    /*搜索标题*/
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String title;

    /**
     * Starts as null, unlike the filters below that default to "", though its setter turns null
     * into "".
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String test_type;

    /*记录数*/
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int limit;

    /*数据偏移量*/
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int offset;

    /*科目*/
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String course = "";

    /*班级ID列表*/
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String class_id = "";

    /*知识点*/
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String knowledges = "";

    /**
     * Its setter stores null unchanged, unlike the other string filters.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String mark_mode;

    /**
     * Defaults to "" and its setter keeps it non-null.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String range = "";

    /**
     * There is no setter, so every request sends "mobile" for this parameter.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String orderby = "mobile";

    public GetMarkListRequest() {
    }

    /**
     * The field is a Boolean, so it can be true, false or left null when assignment is not being
     * filtered.
     */
    public Boolean getAssign() {
        return is_assign;
    }

    public void setAssign(Boolean assign) {
        is_assign = assign;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null becomes "", so clearing a search sends an empty title rather than null.
     */
    public void setTitle(String title) {
        if (title == null) {
            this.title = "";
        } else {
            this.title = title;
        }
    }

    public String getTest_type() {
        return test_type;
    }

    public void setTest_type(String test_type) {
        if (test_type == null) {
            this.test_type = "";
        } else {
            this.test_type = test_type;
        }
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Read with offset, limit 20 and offset 40 would ask for records 41 to 60.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        if (course == null) {
            this.course = "";
        } else {
            this.course = course;
        }
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        if (class_id == null) {
            this.class_id = "";
        } else {
            this.class_id = class_id;
        }
    }

    public String getKnowledges() {
        return knowledges;
    }

    public void setKnowledges(String knowledges) {
        if (knowledges == null) {
            this.knowledges = "";
        } else {
            this.knowledges = knowledges;
        }
    }

    public String getMark_mode() {
        return mark_mode;
    }

    public void setMark_mode(String mark_mode) {
        // Null is kept as null here.
        this.mark_mode = mark_mode;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        // Same null-to-empty rule as the other filters.
        this.range = range == null ? "" : range;
    }
}
