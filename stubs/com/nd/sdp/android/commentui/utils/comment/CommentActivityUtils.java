package com.nd.sdp.android.commentui.utils.comment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nd.sdp.android.commentui.bean.PostParam;
import com.nd.sdp.android.commentui.bean.cmpparam.CommentListParamInfo;
import com.nd.sdp.android.commentui.business.CommentManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * Stand-in (maker's comment UI): sending a comment in the background (the result is told by the
 * "comment_post_event" event) and opening the comment editor, a page of the comment component,
 * which this app does not hold (the host ignores the page).
 */
public class CommentActivityUtils {
    private static final String TAG = "CommentActivityUtils";

    public static void startPostService(final Context context, final PostParam param) {
        param.setFailToSend(false);
        new Thread() {
            @Override
            public void run() {
                MapScriptable<String, Object> result = new MapScriptable<>();
                result.put("object_id", param.getObjectId());
                try {
                    result.put("comment_id", CommentManager.INSTANCE.getCommentServiceExt().postComment(param).getId());
                    result.put("success", true);
                } catch (DaoException e) {
                    Log.w(TAG, "post failed", e);
                    param.setFailToSend(true);
                    result.put("success", false);
                }
                AppFactory.instance().triggerEvent(context, "comment_post_event", result);
            }
        }.start();
    }

    public static void toCommentCreateActvity(Activity activity, CommentListParamInfo param, int requestCode, boolean forResult) {
        AppFactory.instance().goPage(activity, "cmp://com.nd.social.commentsocialcomponent/comment_create?biz_type="
                + param.getBizType() + "&object_id=" + param.getObjectId() + "&reply_uid=" + param.getEditReplyUid());
    }
}
