/*
 * Holds the parts of an answer post: a content string, a list of AttachUploadInfo entries in
 * attachments, and a delete_attachments list of strings. Each setter stores the given reference as
 * is, with no copy or check, and any field left unset stays null.
 */
package com.nd.slp.faq.network.bean;

import com.nd.slp.faq.baselibrary.model.AttachUploadInfo;

import java.util.List;

public class AnswerPostInfo {

    private List<String> delete_attachments;

    public AnswerPostInfo() {
    }

    public List<AttachUploadInfo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachUploadInfo> attachments) {
        this.attachments = attachments;
    }

    private List<AttachUploadInfo> attachments;

    public List<String> getDelete_attachments() {
        return delete_attachments;
    }

    public void setDelete_attachments(List<String> delete_attachments) {
        this.delete_attachments = delete_attachments;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
