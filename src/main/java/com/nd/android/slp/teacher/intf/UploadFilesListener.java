/*
 * Upload results: the uploaded attachment list on success, or error text when the upload or
 * session info fails.
 */
package com.nd.android.slp.teacher.intf;

import com.nd.android.slp.teacher.entity.AttachUploadInfo;

import java.util.List;

public interface UploadFilesListener {
    void uploadSuccess(List<AttachUploadInfo> uploadList);

    void uploadFail(String errMsg);

    void getSessionInfoErr(String title);
}
