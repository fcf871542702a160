/*
 * Hooks the comment UI into the app factory's component lifecycle. onInit hands the component's
 * config bean to CommentMenuManager to build the row menus. goPage opens CommentListActivity only
 * for the page name commentList, passing the raw param value straight through, and ignores any
 * other page.
 */
package com.nd.sdp.android.commentui;

import android.content.Context;
import android.content.Intent;

import com.nd.sdp.android.commentui.activity.CommentListActivity;
import com.nd.sdp.android.commentui.business.CommentMenuManager;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;

/**
 * The comment component (com.nd.social.commentsocialcomponent). Its row menus (reply, praise) come
 * from its social_comment_action_list property; its page commentList?param= (a
 * CommentListParamInfo as JSON) lists the comments of the object named there.
 */
public class CommentComponent extends ComponentBase {

    @Override
    public void onInit() {
        CommentMenuManager.INSTANCE.initCommentMenuItems(getComponentConfigBean());
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an Activity, such as
        // an application context.
        if ("commentList".equals(pageUri.getPageName())) {
            // The callers append the JSON as it is, not URL-encoded.
            context.startActivity(new Intent(context, CommentListActivity.class)
                    .putExtra(CommentListActivity.PARAM, pageUri.getParam().get("param"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
