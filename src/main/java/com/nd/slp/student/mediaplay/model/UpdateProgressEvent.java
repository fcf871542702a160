/*
 * Carries one public resource package id string, set at construction and freely reassignable.
 */
package com.nd.slp.student.mediaplay.model;

/**
 * 进度更新事件
 *
 */
public class UpdateProgressEvent {
    public String resPkgId;

    public UpdateProgressEvent(String resPkgId) {
        this.resPkgId = resPkgId;
    }
}
