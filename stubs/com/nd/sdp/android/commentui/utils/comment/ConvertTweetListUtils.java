package com.nd.sdp.android.commentui.utils.comment;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.nd.sdp.android.commentui.bean.CommentInfo;

/** Stand-in (maker's comment UI): the text a comment is shown with, at the given size in pixels. */
public class ConvertTweetListUtils {
    public static void convertReply(CommentInfo comment, boolean isDetail, int textSize) {
        if (comment == null) {
            return;
        }
        String content = comment.getContent() == null ? "" : comment.getContent();
        SpannableString text = new SpannableString(content);
        text.setSpan(new AbsoluteSizeSpan(textSize), 0, content.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        comment.setmContentSS(text);
    }
}
