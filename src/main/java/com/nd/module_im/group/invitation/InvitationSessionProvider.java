/*
 * Hands callers the upload CSSession lazily, as an RxJava Observable they subscribe to.
 */
package com.nd.module_im.group.invitation;

import com.nd.sdp.im.editwidget.filetransmit.data.CSSession;

import rx.Observable;

/**
 * 群邀请图片、视频上传所用的会话
 */
public interface InvitationSessionProvider {
    Observable<CSSession> getSessionObservable();
}
