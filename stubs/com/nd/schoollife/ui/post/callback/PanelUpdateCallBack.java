package com.nd.schoollife.ui.post.callback;

import com.nd.schoollife.bussiness.bean.ThreadInfoBean;

/** Stand-in (maker's schoollife/forum UI): a page told that a reply was added. */
public interface PanelUpdateCallBack {
    void updateCommentInfo(ThreadInfoBean thread);
}
