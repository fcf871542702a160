/*
 * Carries an answer submission: new uploads as AttachUploadInfo records, identifiers of
 * attachments to remove, the text and knowledge tags, all held through plain getters and setters.
 */
package com.nd.slp.faq.teacher.entity;

import java.util.List;

/**
 * 回答提交信息
 */

public class AnswerPostInfo {

    private List<AttachUploadInfo> attachments;
    /**
     * Holds only string identifiers, unlike attachments, which holds full upload records; the two
     * lists are independent, and either may be null.
     */
    private List<String> delete_attachments;
    private String content;
    private List<KnowledgeTagInfo> tags;

    /**
     * All list fields stay null until set.
     */
    public AnswerPostInfo() {
    }

    public List<AttachUploadInfo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachUploadInfo> attachments) {
        this.attachments = attachments;
    }

    public List<String> getDelete_attachments() {
        return delete_attachments;
    }

    public void setDelete_attachments(List<String> delete_attachments) {
        this.delete_attachments = delete_attachments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<KnowledgeTagInfo> getTags() {
        return tags;
    }

    public void setTags(List<KnowledgeTagInfo> tags) {
        this.tags = tags;
    }
}
