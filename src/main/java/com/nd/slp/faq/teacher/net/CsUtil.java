/*
 * Adapts the teacher screen to the FAQ library's uploader: batchSyncFiles turns each AttachInfo
 * into an AttachmentBean carrying only its url, and both calls wrap the caller's listener so each
 * library callback is passed straight on. The success list is converted field by field into the
 * teacher package's AttachUploadInfo. All upload state, such as where a retry resumes, lives in
 * the library instance, so retryUpload resumes whatever batch that instance last ran.
 */
package com.nd.slp.faq.teacher.net;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.slp.sdk.networkx.data.AttachmentBean;
import com.nd.slp.faq.teacher.entity.AttachInfo;
import com.nd.slp.faq.teacher.entity.AttachUploadInfo;
import com.nd.slp.faq.teacher.intf.UploadFilesListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the pictures of a teacher's answer to the content service. The work is the FAQ
 * library's (baselibrary CsUtil: upload session, compression, upload one file after the other,
 * retry from the failed one); this class hands it the teacher screen's attachments and gives the
 * results back in the teacher screen's types.
 */
public class CsUtil {
    /**
     * Created on the first getInstance call and then reused; it keeps no state of its own.
     */
    private static CsUtil sInstance;

    public static CsUtil getInstance() {
        if (sInstance == null) {
            sInstance = new CsUtil();
        }
        return sInstance;
    }

    public void batchSyncFiles(Context context, List<AttachInfo> attachInfos, UploadFilesListener listener) {
        // Only the url is copied, so ids of the AttachInfo items do not reach the library;
        // attachInfos must not be null or the loop throws.
        List<AttachmentBean> files = new ArrayList<>();
        for (AttachInfo info : attachInfos) {
            AttachmentBean file = new AttachmentBean();
            file.setUrl(info.getUrl());
            files.add(file);
        }
        com.nd.slp.faq.baselibrary.utils.CsUtil.getInstance().batchSyncFiles(context, files, forward(listener));
    }

    public void retryUpload(UploadFilesListener listener) {
        // The retry reports to the listener passed here, not to the one given to batchSyncFiles.
        com.nd.slp.faq.baselibrary.utils.CsUtil.getInstance().retryUpload(forward(listener));
    }

    private static com.nd.slp.faq.baselibrary.widget.UploadFilesListener forward(final UploadFilesListener listener) {
        return new com.nd.slp.faq.baselibrary.widget.UploadFilesListener() {
            @Override
            public void getSessionInfoErr(String msg) {
                listener.getSessionInfoErr(msg);
            }

            @Override
            public void uploadFail(String msg) {
                listener.uploadFail(msg);
            }

            @Override
            public void uploadSuccess(List<com.nd.slp.faq.baselibrary.model.AttachUploadInfo> attachInfoList) {
                // convertValue maps the library's objects to the teacher type by JSON property
                // names, so a field present on only one side is lost or left unset; a new
                // ObjectMapper is built on every success.
                listener.uploadSuccess(new ObjectMapper().convertValue(attachInfoList,
                        new TypeReference<List<AttachUploadInfo>>() {
                        }));
            }
        };
    }
}
