/*
 * Carries the parameters for a comment list or comment editor: the target object, its parent
 * object, the reply target and editing limits. Jackson reads and writes these parameters under the
 * snake_case keys given in the annotations. Callers fill an instance through the setters, and
 * generateParamInfo returns a fresh instance. That copy takes every primitive and String field
 * directly and fills the two nested objects from their own generate methods, so the caller can
 * change the copy's top-level fields without touching the original.
 */
package com.nd.android.slp.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 评论详情参数
 */
public class SocialCommentParam implements Serializable {

    /** 编辑操作来源:添加评论 */
    public static final int EDIT_TYPE_CREAT = 0;
    /** 编辑操作来源:回复评论 */
    public static final int EDIT_TYPE_REPLY = 1;

    /**
     * 评论对象的父结构类型
     */
    @JsonProperty("parent_object_type")
    private String parentObjectType;
    /**
     * 评论对象的父结构ID
     */
    @JsonProperty("parent_object_id")
    private String parentObjectId;
    /**
     * 评论对象的父结构muid
     */
    @JsonProperty("parent_muid")
    private long parentObjectUid;
    /**
     * 评论列表操作的业务类型
     */
    @JsonProperty("biz_type")
    private String bizType;

    /**
     * 评论列表操作的对象ID
     */
    @JsonProperty("object_id")
    private String objectId;

    /**
     * 评论列表操作的对象uid
     */
    @JsonProperty("object_uid")
    private long objectUid;

    /**
     * 评论列表操作的对象类型
     */
    @JsonProperty("object_type")
    private String objectType;

    /**
     * 回复评论时评论的类型：对评论进行回复还是对评论的回复进行回复
     */
    @JsonProperty("editType")
    private int editType;

    /**
     * 回复评论时不同的类型对应的uid
     *
     * 评论-> 评论id 评论的回复—>回复id
     */
    @JsonProperty("edit_reply_uid")
    private long editReplyUid;

    /**
     * 回复评论时不同的类型对应的名称
     *
     * 评论-> objectnickname 评论的回复—>uid对应的名字
     */
    @JsonProperty("edit_reply_nickname")
    private String editReplyNickName;

    /**
     * 字符限制数
     */
    @JsonProperty("edit_max_count")
    private int editMaxCount;
    /**
     * 操作类型 0-新建 1-回复评论,2-回复回复
     */
    @JsonProperty("edit_operation_type")
    private int editOperationType;
    /**
     * Null unless set or present in the JSON; generateParamInfo skips it when null.
     */
    @JsonProperty("extra_param")
    private SocialCommentListParamExt extraParam;

    /**
     * Null unless set or present in the JSON; generateParamInfo skips it when null, just as it
     * does for extraParam.
     */
    @JsonProperty("source")
    private SocialCommentListParamSource source;

    /**
     * Jackson's deserializer needs this no-argument constructor to build the object before filling
     * its annotated fields.
     */
    public SocialCommentParam() {
    }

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

    /**
     * Takes any int without checking it; EDIT_TYPE_CREAT (0) and EDIT_TYPE_REPLY (1) are the named
     * constants the class declares with this prefix.
     */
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

    /**
     * Stored as given with no range check, so a value outside the documented 0, 1 and 2 passes
     * through unchanged.
     */
    public void setEditOperationType(int editOperationType) {
        this.editOperationType = editOperationType;
    }

    public SocialCommentListParamExt getExtraParam() {
        return extraParam;
    }

    /**
     * Stores the passed reference itself, so later changes to that object show through this
     * instance until generateParamInfo is called.
     */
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
     * 生成评论列表参数的副本
     * 需要改变参数，则不能从本实体来改变
     */
    public SocialCommentParam generateParamInfo() {
        // Builds the copy field by field rather than by cloning, so any field added to the class
        // must also be assigned here or the copy will silently keep its default.
        SocialCommentParam generateInfo = new SocialCommentParam();
        generateInfo.bizType = bizType;
        generateInfo.objectId = objectId;
        generateInfo.objectUid = objectUid;
        generateInfo.objectType = objectType;
        generateInfo.editType = editType;
        generateInfo.editReplyUid = editReplyUid;
        generateInfo.editReplyNickName = editReplyNickName;
        // The parent fields are declared first in the class but copied here after the edit fields;
        // the order does not matter, since each assignment is independent.
        generateInfo.parentObjectType = parentObjectType;
        generateInfo.parentObjectId = parentObjectId;
        generateInfo.parentObjectUid = parentObjectUid;
        generateInfo.editOperationType = editOperationType;
        generateInfo.editMaxCount = editMaxCount;

        //特殊类型需要特化生成
        if (source != null) {
            generateInfo.source = source.generateSourceParamInfo();
        }

        // Handled like source: a null extraParam stays null in the copy, and otherwise
        // generateExtraParamInfo supplies the value.
        if (extraParam != null) {
            generateInfo.extraParam = extraParam.generateExtraParamInfo();
        }

        // The String fields are shared with the original, which is harmless because Java strings
        // are immutable.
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
