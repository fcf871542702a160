/*
 * Holds the scope and organisation fields that go with a comment request, mapped by Jackson to
 * snake_case keys such as object_scope_type and org_id. generateExtraParamInfo returns a
 * field-by-field copy, so a caller can change one instance without touching the other.
 */
package com.nd.slp.faq.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SocialCommentListParamExt implements Serializable {
    @JsonProperty("object_scope_type")
    private String objectScopeType;

    @JsonProperty("object_scope_id")
    private String objectScopeId;

    @JsonProperty("org_id")
    private long orgId = 0;

    @JsonProperty("vorg_id")
    private long vorgId = 0;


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
     * Builds a new instance and copies all four fields. They are Strings and primitives, so the
     * copy shares no mutable state with this object.
     */
    public SocialCommentListParamExt generateExtraParamInfo() {
        SocialCommentListParamExt generateInfo = new SocialCommentListParamExt();
        generateInfo.objectScopeType = this.objectScopeType;
        generateInfo.objectScopeId = this.objectScopeId;
        generateInfo.orgId = this.orgId;
        generateInfo.vorgId = this.vorgId;
        return generateInfo;
    }
}
