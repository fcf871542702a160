/*
 * Jackson maps org_id and vorg_id onto the two long fields, and Serializable lets the object
 * travel in an Intent or Bundle. The getters, setters and copy method work on those two fields
 * only.
 */
package com.nd.sdp.android.commentui.bean.cmpparam;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 扩展参数<br/>
 * Extra parameters of a comment list: the organisation (and virtual one) the comments are in,
 * 0 when none is given.
 */
public class CommentListParamExtraParamInfo implements Serializable {

    @JsonProperty("org_id")
    private long orgId;

    @JsonProperty("vorg_id")
    private long vorgId;

    public long getOrgId() {
        return orgId;
    }

    public long getVorgId() {
        return vorgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setVorgId(long vorgId) {
        this.vorgId = vorgId;
    }

    /**
     * 生成副本
     */
    public CommentListParamExtraParamInfo generateExtraParamInfo() {
        // Both fields are primitives, so this field-by-field copy is fully independent of the
        // source.
        CommentListParamExtraParamInfo copy = new CommentListParamExtraParamInfo();
        copy.orgId = orgId;
        copy.vorgId = vorgId;
        return copy;
    }
}
