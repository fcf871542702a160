/*
 * Holds the fields of a question about to be posted, one plain getter and setter per field;
 * nothing is checked or converted, so whatever the caller sets is what the object carries.
 */
package com.nd.slp.faq.network.bean;

import com.nd.slp.faq.baselibrary.model.AttachUploadInfo;

import java.util.List;

/**
 * A new question: title, description, course, who may see it (all, student_visible,
 * teacher_visible), the teacher invited to answer (may be null) and the uploaded pictures.
 */
public class QuestionPostInfo {
    private String title;
    private String content;
    private String course;
    /**
     * A free String: any of the three scopes named above can be set, and so can any other text or
     * null, since nothing here limits it.
     */
    private String target_range;
    private String invite_teacher;
    /**
     * Assigned as given, not copied, so later changes to the caller's list show through
     * getAttachments.
     */
    private List<AttachUploadInfo> attachments;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getTarget_range() {
        return target_range;
    }

    public void setTarget_range(String target_range) {
        this.target_range = target_range;
    }

    public String getInvite_teacher() {
        return invite_teacher;
    }

    public void setInvite_teacher(String invite_teacher) {
        this.invite_teacher = invite_teacher;
    }

    public List<AttachUploadInfo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachUploadInfo> attachments) {
        this.attachments = attachments;
    }
}
