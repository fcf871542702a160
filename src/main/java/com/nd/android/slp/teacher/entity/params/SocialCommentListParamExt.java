/*
 * Holds the scope and organisation parameters of a comment-list request, mapping camelCase fields
 * to snake_case JSON names through JsonProperty. generateExtraParamInfo returns a new instance
 * carrying the same four values, so callers can change the copy without touching the original.
 */
package com.nd.android.slp.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SocialCommentListParamExt implements Serializable {
    //平台云端/企业云端内容评论需要用到参数
    @JsonProperty("object_scope_type")
    private String objectScopeType;// 0表示 平台,1表示 用户 ,2 表示 部门

    @JsonProperty("object_scope_id")
    private String objectScopeId;


    /**
     * Starts at 0, so an unset field still yields a numeric org_id rather than null.
     */
    @JsonProperty("org_id")
    private long orgId = 0L;// 0表示当前用户的主组织Id  内容评论涉及到权限的东西

    @JsonProperty("vorg_id")
    private long vorgId = 0L;//用户的虚拟班组Id


    public String getObjectScopeType() {
        return objectScopeType;
    }

    public void setObjectScopeType(String objectScopeType) {
        this.objectScopeType = objectScopeType;
    }

    public String getObjectScopeId() {
        return objectScopeId;
    }

    public void setObjectScopeId(String objectScopeId) {
        this.objectScopeId = objectScopeId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getVorgId() {
        return vorgId;
    }

    public void setVorgId(long vorgId) {
        this.vorgId = vorgId;
    }


    /**
     * Copies field by field: the longs are copied by value, and the two Strings share references,
     * which is harmless because Strings are immutable.
     */
    public SocialCommentListParamExt generateExtraParamInfo() {
        SocialCommentListParamExt generateInfo = new SocialCommentListParamExt();
        generateInfo.objectScopeType = objectScopeType;
        generateInfo.objectScopeId = objectScopeId;
        generateInfo.orgId = orgId;
        generateInfo.vorgId = vorgId;
        return generateInfo;
    }
}
