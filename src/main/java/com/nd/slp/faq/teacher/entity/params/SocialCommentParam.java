/*
 * Request body for creating a social comment or replying to one, mapped to JSON by Jackson. It
 * nests a SocialCommentListParamExt under extra_param and a SocialCommentListParamSource under
 * source. editType tells creation (EDIT_TYPE_CREAT, 0) apart from reply (EDIT_TYPE_REPLY, 1), and
 * the parent and edit_reply fields carry what a reply refers to. generateParamInfo makes a deep
 * copy by calling each nested object's own copy method, so when a field is added to any of the
 * three classes, its copy method has to be extended as well.
 */
package com.nd.slp.faq.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SocialCommentParam implements Serializable {

    /**
     * This JSON key is camelCase (editType), while every other key in the class is snake_case.
     * Clients must send exactly this spelling.
     */
    @JsonProperty("editType")
    private int editType;
    @JsonProperty("biz_type")
    private String bizType;
    @JsonProperty("object_id")
    private String objectId;

    @JsonProperty("object_uid")
    private long objectUid;

    @JsonProperty("parent_object_id")
    private String parentObjectId;

    /**
     * The field is parentObjectUid but its JSON key is parent_muid, so that is the key clients
     * must send for the value to be read.
     */
    @JsonProperty("parent_muid")
    private long parentObjectUid;

    @JsonProperty("object_type")
    private String objectType;

    @JsonProperty("parent_object_type")
    private String parentObjectType;

    @JsonProperty("edit_reply_uid")
    private long editReplyUid;

    @JsonProperty("edit_reply_nickname")
    private String editReplyNickName;

    @JsonProperty("edit_max_count")
    private int editMaxCount;

    @JsonProperty("edit_operation_type")
    private int editOperationType;

    @JsonProperty("extra_param")
    private SocialCommentListParamExt extraParam;

    @JsonProperty("source")
    private SocialCommentListParamSource source;

    /**
     * These are the values editType takes. A freshly built instance starts in the create state,
     * because int fields start at 0.
     */
    public static final int EDIT_TYPE_CREAT = 0;
    public static final int EDIT_TYPE_REPLY = 1;

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public long getObjectUid() {
        return objectUid;
    }

    public void setObjectUid(long objectUid) {
        this.objectUid = objectUid;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public int getEditType() {
        return editType;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public long getEditReplyUid() {
        return editReplyUid;
    }

    public void setEditReplyUid(long editReplyUid) {
        this.editReplyUid = editReplyUid;
    }

    public String getEditReplyNickName() {
        return editReplyNickName;
    }

    public void setEditReplyNickName(String editReplyNickName) {
        this.editReplyNickName = editReplyNickName;
    }

    public int getEditMaxCount() {
        return editMaxCount;
    }

    public void setEditMaxCount(int editMaxCount) {
        this.editMaxCount = editMaxCount;
    }

    public int getEditOperationType() {
        return editOperationType;
    }

    public void setEditOperationType(int editOperationType) {
        this.editOperationType = editOperationType;
    }

    public SocialCommentListParamExt getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(SocialCommentListParamExt extraParam) {
        this.extraParam = extraParam;
    }

    public SocialCommentListParamSource getSource() {
        return source;
    }

    public void setSource(SocialCommentListParamSource source) {
        this.source = source;
    }

    /**
     * Returns a copy of the edit fields.
     */
    public SocialCommentParam generateParamInfo() {
        // Copies all twelve scalar fields directly. Each is a String or a primitive, so nothing
        // mutable is shared with the original.
        SocialCommentParam generateInfo = new SocialCommentParam();
        generateInfo.bizType = this.bizType;
        generateInfo.objectId = this.objectId;
        generateInfo.objectUid = this.objectUid;
        generateInfo.objectType = this.objectType;
        generateInfo.editType = this.editType;
        generateInfo.editReplyUid = this.editReplyUid;
        generateInfo.editReplyNickName = this.editReplyNickName;
        generateInfo.parentObjectType = this.parentObjectType;
        generateInfo.parentObjectId = this.parentObjectId;
        generateInfo.parentObjectUid = this.parentObjectUid;
        generateInfo.editOperationType = this.editOperationType;
        generateInfo.editMaxCount = this.editMaxCount;
        // Nested objects are copied through their own copy methods rather than by reference, so
        // editing the copy's source or extra_param leaves this instance as it was. A null nested
        // object stays null in the copy.
        if (this.source != null) {
            generateInfo.source = this.source.generateSourceParamInfo();
        }

        if (this.extraParam != null) {
            generateInfo.extraParam = this.extraParam.generateExtraParamInfo();
        }
        return generateInfo;
    }

    public long getParentObjectUid() {
        return parentObjectUid;
    }

    public void setParentObjectUid(long parentObjectUid) {
        this.parentObjectUid = parentObjectUid;
    }

    public String getParentObjectId() {
        return parentObjectId;
    }

    public void setParentObjectId(String parentObjectId) {
        this.parentObjectId = parentObjectId;
    }

    public String getParentObjectType() {
        return parentObjectType;
    }

    public void setParentObjectType(String parentObjectType) {
        this.parentObjectType = parentObjectType;
    }
}
