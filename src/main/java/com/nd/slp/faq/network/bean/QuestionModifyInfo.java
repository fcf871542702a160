/*
 * Holds the fields for modifying a question: title and content strings, AttachUploadInfo entries
 * in new_attachments, and a delete_attachments list of strings. It mirrors AnswerPostInfo, except
 * that its added list is named new_attachments and it also has a title. Every field starts null
 * and is stored by reference.
 */
package com.nd.slp.faq.network.bean;

import com.nd.slp.faq.baselibrary.model.AttachUploadInfo;

import java.util.List;

public class QuestionModifyInfo {
    private List<AttachUploadInfo> new_attachments;
    private String content;
    private List<String> delete_attachments;

    public QuestionModifyInfo() {
    }

    public List<AttachUploadInfo> getNew_attachments() {
        return new_attachments;
    }

    public void setNew_attachments(List<AttachUploadInfo> new_attachments) {
        this.new_attachments = new_attachments;
    }


    /**
     * Declared apart from the other fields, title behaves like them: it starts null and changes
     * only through setTitle.
     */
    private String title;


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getDelete_attachments() {
        return delete_attachments;
    }

    public void setDelete_attachments(List<String> delete_attachments) {
        this.delete_attachments = delete_attachments;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
