package com.nd.sdp.android.commentui.utils.comment;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in (maker's comment UI): the size of comment text, 15sp in pixels. */
public class TextSizeUtil {
    public static int getCommentTextSize(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics());
    }
}
