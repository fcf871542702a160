/*
 * Holds the parameters passed to the comment list: the target content's business type, id,
 * publisher and type, plus editor settings, parent-object fields and two nested objects for extra
 * parameters and content source. Jackson maps each field to the JSON key in its @JsonProperty;
 * most keys are snake_case, but editType keeps the camel-case key "editType". The class is
 * Serializable so a whole instance can be handed on. generateParamInfo builds a copy in which
 * plain fields are assigned directly and the two nested objects are copied through their own copy
 * methods.
 */
package com.nd.sdp.android.commentui.bean.cmpparam;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 评论列表参数信息<br/>
 * 封装评论列表参数信息
 */
public class CommentListParamInfo implements Serializable {

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape;
     * changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -1142747338919296643L;

    /**
     * 评论
     */
    public static final int EDIT_TYPE_CREAT = 0;

    /**
     * 回复
     */
    public static final int EDIT_TYPE_REPLY = 1;

    /**
     * 业务类型
     */
    @JsonProperty("biz_type")
    private String bizType;

    /**
     * 内容ID
     */
    @JsonProperty("object_id")
    private String objectId;

    /**
     * 内容发布者ID
     */
    @JsonProperty("object_uid")
    private long objectUid;

    /**
     * 内容类型
     */
    @JsonProperty("object_type")
    private String objectType;

    /**
     * 编辑类型
     */
    @JsonProperty("editType")
    private int editType;

    /**
     * 回复人id
     */
    @JsonProperty("edit_reply_uid")
    private long editReplyUid;

    /**
     * 回复人昵称
     */
    @JsonProperty("edit_reply_nickname")
    private String editReplyNickName;

    /**
     * 字数限制
     */
    @JsonProperty("edit_max_count")
    private int editMaxCount;

    /**
     * 编辑器操作类型
     */
    @JsonProperty("edit_operation_type")
    private int editOperationType;

    /**
     * 扩展参数
     */
    @JsonProperty("extra_param")
    private CommentListParamExtraParamInfo extraParam;

    /**
     * 评论列表内容来源
     */
    @JsonProperty("source")
    private CommentListParamSourceParamInfo source;

    /**
     * 父级发布者ID
     */
    @JsonProperty("parent_muid")
    private long parentObjectUid;

    /**
     * 父级id
     */
    @JsonProperty("parent_object_id")
    private String parentObjectId;

    /**
     * 父级type
     */
    @JsonProperty("parent_object_type")
    private String parentObjectType;

    /**
     * Leaves every field at its Java default: null for strings and nested objects, 0 for numbers.
     * So editType starts at 0, which equals EDIT_TYPE_CREAT, and an unconfigured instance is in
     * create mode. Jackson can use this no-argument constructor when deserializing.
     */
    public CommentListParamInfo() {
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
     * Any int is accepted here; nothing in this class restricts editType to EDIT_TYPE_CREAT (0) or
     * EDIT_TYPE_REPLY (1).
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

    public void setEditOperationType(int editOperationType) {
        this.editOperationType = editOperationType;
    }

    public CommentListParamExtraParamInfo getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(CommentListParamExtraParamInfo extraParam) {
        this.extraParam = extraParam;
    }

    public CommentListParamSourceParamInfo getSource() {
        return source;
    }

    public void setSource(CommentListParamSourceParamInfo source) {
        this.source = source;
    }

    /**
     * 生成评论参数信息的副本
     *
     * @return 新的评论参数信息
     */
    public CommentListParamInfo generateParamInfo() {
        // The new instance starts from constructor defaults, so any field not assigned below would
        // silently come back as null or 0 in the copy.
        CommentListParamInfo info = new CommentListParamInfo();
        // Strings are immutable, so sharing these references does not tie the copy's text to later
        // changes on the original.
        info.bizType = bizType;
        info.objectId = objectId;
        info.objectUid = objectUid;
        info.objectType = objectType;
        info.editType = editType;
        info.editReplyUid = editReplyUid;
        info.editReplyNickName = editReplyNickName;
        info.editMaxCount = editMaxCount;
        info.editOperationType = editOperationType;
        // The parent fields are copied here even though their accessors are declared after this
        // method; a new field must be added both here and in its accessors or it will be lost on
        // copy.
        info.parentObjectUid = parentObjectUid;
        info.parentObjectId = parentObjectId;
        info.parentObjectType = parentObjectType;
        // 数据来源信息由其自身生成副本
        if (source != null) {
            info.source = source.generateSourceParamInfo();
        }

        // 扩展信息由其自身生成副本
        if (extraParam != null) {
            // Same null rule as source: a null extraParam stays null in the copy.
            info.extraParam = extraParam.generateExtraParamInfo();
        }
        return info;
    }

    /**
     * The backing field is bound to the JSON key "parent_muid", unlike the other two parent
     * fields, whose keys start with "parent_object_".
     */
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
