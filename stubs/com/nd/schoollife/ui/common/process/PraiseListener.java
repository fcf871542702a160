package com.nd.schoollife.ui.common.process;

import com.nd.schoollife.ui.community.activity.PRAISE_TYPE;

/** Stand-in (maker's schoollife/forum UI): hears praises given to and taken back from posts. */
public interface PraiseListener {
    void onPraise(String postId, boolean isSuccess, PRAISE_TYPE type);

    void onCancelPraise(String postId, boolean isSuccess, PRAISE_TYPE type);
}
