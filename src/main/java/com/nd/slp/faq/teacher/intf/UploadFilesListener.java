/*
 * The teacher screen implements this; the teacher CsUtil wraps it so the FAQ library's upload
 * callbacks reach it one for one.
 */
package com.nd.slp.faq.teacher.intf;

import com.nd.slp.faq.teacher.entity.AttachUploadInfo;

import java.util.List;

/**
 * Upload outcome callbacks of the teacher's answer screen: session lookup failure, upload
 * failure, or the uploaded attachments.
 */
public interface UploadFilesListener {

    void getSessionInfoErr(String msg);

    void uploadFail(String msg);

    /**
     * Receives the library's results already converted into the teacher package's
     * AttachUploadInfo.
     */
    void uploadSuccess(List<AttachUploadInfo> attachInfoList);
}
