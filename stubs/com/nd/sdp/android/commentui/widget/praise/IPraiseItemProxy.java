package com.nd.sdp.android.commentui.widget.praise;

import android.view.View;

import com.nd.sdp.android.commentui.bean.CommentInfo;

/** Stand-in (maker's comment UI): the praise part at the foot of a comment row. */
public interface IPraiseItemProxy {
    View getFooterItemView();

    void setInfo(CommentInfo info);
}
