package com.nd.sdp.android.commentui.business;

/** Stand-in (maker's comment UI): the entry to the comment service. */
public enum CommentManager {
    INSTANCE;

    private final CommentServiceExt mService = new CommentServiceExt();

    public CommentServiceExt getCommentServiceExt() {
        return mService;
    }
}
