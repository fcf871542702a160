package com.nd.sdp.android.commentui.utils.comment;

import android.content.Context;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.smartcan.frame.exception.DaoException;

/** Stand-in (maker's comment UI): the message to show for a failed call: the server's, else a general one. */
public class ErrMsgHelper {
    public static String getDaoExceptionErrMsg(Context context, DaoException e) {
        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
            return e.getMessage();
        }
        return context.getString(R.string.comment_operation_fail);
    }
}
