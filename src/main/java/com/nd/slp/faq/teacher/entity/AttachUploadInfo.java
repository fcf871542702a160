/*
 * Groups the pieces of one uploaded attachment: the source file name, its AttachSessionInfo
 * session and an AttachDentryInfo record. AnswerPostInfo holds a list of these as the attachments
 * to add.
 */
package com.nd.slp.faq.teacher.entity;

/**
 * 上传附件信息
 */

public class AttachUploadInfo {
    private String source_file_name;
    /**
     * Any of the three fields may be null, since the no-argument constructor sets none of them.
     */
    private AttachSessionInfo upload_session;
    private AttachDentryInfo upload_info;

    public AttachUploadInfo() {
    }

    public String getSource_file_name() {
        return source_file_name;
    }

    public void setSource_file_name(String source_file_name) {
        this.source_file_name = source_file_name;
    }

    public AttachDentryInfo getUpload_info() {
        return upload_info;
    }

    public void setUpload_info(AttachDentryInfo upload_info) {
        this.upload_info = upload_info;
    }

    public AttachSessionInfo getUpload_session() {
        return upload_session;
    }

    public void setUpload_session(AttachSessionInfo upload_session) {
        this.upload_session = upload_session;
    }
}
