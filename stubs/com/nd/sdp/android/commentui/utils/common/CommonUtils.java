package com.nd.sdp.android.commentui.utils.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.sdp.android.commentui.business.UserExt;

/** Stand-in (maker's comment UI): toasts from any thread, the style switch and the name to show. */
public class CommonUtils {

    public static void childThreadToastTips(final Context context, final int msgId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void childThreadToastTips(final Context context, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Switches the comment views to the embedding page's style; this app has one style only. */
    public static void changeStyle(Context context, boolean isChange) {
    }

    /** The name a comment's author is shown by: the comment's own, else the known nickname. */
    public static String getDefaultDisplay(long uid, String displayName) {
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }
        return UserExt.getNickNameFromUcMemCache(uid);
    }
}
