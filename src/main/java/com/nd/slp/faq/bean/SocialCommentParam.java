/*
 * Holds the fields of a comment request as a plain mutable bean: the business type, the commented
 * object's id, owner and type, the edit type, the reply target, and a nested holder for the
 * comment text. Every field starts null, and each getter and setter stores or returns its value
 * without checks, so callers fill only the fields they need.
 */
package com.nd.slp.faq.bean;

/**
 * 评论参数
 */
public class SocialCommentParam {
    // 业务类型
    private String biz_type;
    // 评论所在对象id
    private String object_id;
    // 被评论内容发布者用户ID object_id
    private String object_uid;
    // 被评论内容类型 object_type
    private String object_type;
    // 表情文本相关
    private Source source;
    // 编辑类型
    private String edit_type;
    // 回复评论的用户id
    private String edit_reply_uid;
    // 回复评论的用户昵称
    private String edit_reply_nickname;

    /**
     * Leaves every field null, including source, which must be set explicitly before its content
     * can be read through getSource().
     */
    public SocialCommentParam() {
    }

    public String getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getObject_uid() {
        return object_uid;
    }

    public void setObject_uid(String object_uid) {
        this.object_uid = object_uid;
    }

    public String getObject_type() {
        return object_type;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public String getEdit_type() {
        return edit_type;
    }

    public void setEdit_type(String edit_type) {
        this.edit_type = edit_type;
    }

    public String getEdit_reply_uid() {
        return edit_reply_uid;
    }

    public void setEdit_reply_uid(String edit_reply_uid) {
        this.edit_reply_uid = edit_reply_uid;
    }

    public String getEdit_reply_nickname() {
        return edit_reply_nickname;
    }

    public void setEdit_reply_nickname(String edit_reply_nickname) {
        this.edit_reply_nickname = edit_reply_nickname;
    }

    /**
     * Returns null until setSource has been called; there is no lazily created default holder.
     */
    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing SocialCommentParam and is
     * created from outside as param.new Source().
     */
    public class Source {
        // 评论内容
        private String content;

        public Source() {
        }

        /**
         * Holds the comment text itself; like the outer fields it is null until set.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
