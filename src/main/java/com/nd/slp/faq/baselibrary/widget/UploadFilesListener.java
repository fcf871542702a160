/*
 * Receives the outcome of an attachment upload: one of two error messages or the uploaded
 * attachments.
 */
package com.nd.slp.faq.baselibrary.widget;

import com.nd.slp.faq.baselibrary.model.AttachUploadInfo;

import java.util.List;

public interface UploadFilesListener {

    void getSessionInfoErr(String msg);

    void uploadFail(String msg);

    void uploadSuccess(List<AttachUploadInfo> attachInfoList);

}
