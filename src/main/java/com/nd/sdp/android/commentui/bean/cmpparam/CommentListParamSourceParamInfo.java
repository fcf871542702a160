/*
 * Serializable holder for one Jackson-mapped content string that can be set and copied but has no
 * getter.
 */
package com.nd.sdp.android.commentui.bean.cmpparam;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 评论列表内容来源<br/>
 * The content that a comment list is about, shown above the comments.
 */
public class CommentListParamSourceParamInfo implements Serializable {
    @JsonProperty("content")
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 生成副本
     */
    public CommentListParamSourceParamInfo generateSourceParamInfo() {
        // Copies the String reference; Strings are immutable, so the copy still cannot change with
        // the source.
        CommentListParamSourceParamInfo info = new CommentListParamSourceParamInfo();
        info.content = content;
        return info;
    }
}
