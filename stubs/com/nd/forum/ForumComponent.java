package com.nd.forum;

import android.content.Context;
import android.content.Intent;

import com.nd.schoollife.ui.post.activity.PostDetailActivity;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;

/**
 * Stand-in (maker's forum component): the component the app announces (com.nd.social.forum; the
 * host gives it its properties, e.g. the forum service's forum_url), with the settings the forum
 * pages read, kept at the component's defaults. Its page forumPostDetailPage?postId= opens the post.
 */
public class ForumComponent extends ComponentBase {
    /** Hide the section's own header above its posts. */
    public static boolean PROPERTY_FORUM_INFO_HIDE = false;
    /** Hide the subscribe (join) and quit buttons. */
    public static boolean PROPERTY_SUBSCRIBE_BUTTON_HIDE = false;
    /** The text of the join button; empty keeps the page's own. */
    public static String PROPERTY_TEXT_JOIN_SECTION = "";
    /** Choose people to mention with the IM contact chooser instead of the section's members. */
    public static boolean PROPERTY_AT_IM_STYLE = false;

    @Override
    public void goPage(Context context, PageUri pageUri) {
        if ("forumPostDetailPage".equals(pageUri.getPageName())) {
            context.startActivity(new Intent(context, PostDetailActivity.class)
                    .putExtra("INT_POST_ID", pageUri.getParamHaveURLDecoder("postId")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
