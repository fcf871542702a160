/*
 * Adapts an ExamUploadInfoBean to IGetSession by turning its session string into a UUID on each
 * call.
 */
package com.nd.slp.student.exam.service;

import com.nd.slp.student.exam.network.bean.ExamUploadInfoBean;
import com.nd.smartcan.content.base.authorize.IGetSession;

import java.util.UUID;

/**
 * The upload session of an exam's answers: the one the server handed out with the upload path.
 */
public class ExamGetSessionImpl implements IGetSession {
    private final ExamUploadInfoBean mUploadInfo;

    public ExamGetSessionImpl(ExamUploadInfoBean uploadInfo) {
        mUploadInfo = uploadInfo;
    }

    @Override
    public UUID getSession() {
        // A null session string gives null. A string not in UUID form makes UUID.fromString throw
        // IllegalArgumentException. The string is parsed again on every call.
        return mUploadInfo.getSession() == null ? null : UUID.fromString(mUploadInfo.getSession());
    }
}
