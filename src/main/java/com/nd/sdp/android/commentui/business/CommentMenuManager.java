/*
 * Singleton enum that reads the app configuration to decide whether the reply and praise menu
 * items are enabled, and builds the list of object types to count. initCommentMenuItems scans one
 * config group and can only turn the two static flags on; the static setters can turn them either
 * way. getAllCountObjectType reads the praise flag, so its result reflects the config only after
 * init has run.
 */
package com.nd.sdp.android.commentui.business;

import android.text.TextUtils;

import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论和点赞菜单是否显示的管理类
 *
 */
public enum CommentMenuManager {
    INSTANCE;

    private static boolean isPraiseMenuConfig = false;
    private static boolean isCommentMenuConfig = false;

    CommentMenuManager() {
    }

    public void initCommentMenuItems(IConfigBean config) {
        // A null config leaves both flags as they were, false unless set earlier.
        if (config != null) {
            String bundle = "social_comment_action_list";
            String key = "social_comment_action_item";
            int count = config.getGroupItemCount(bundle);
            for (int i = 0; i < count; i++) {
                String jsapi = config.getProperty(bundle, i, key);
                if (!TextUtils.isEmpty(jsapi)) {
                    // Because of the else-if, an entry containing both "reply" and "praise" sets
                    // only the comment flag. For example, "x.reply" sets the comment flag and
                    // "x.praise" sets the praise flag.
                    if (jsapi.contains("reply")) {
                        isCommentMenuConfig = true;
                    } else if (jsapi.contains("praise")) {
                        isPraiseMenuConfig = true;
                    }
                }
            }
        }
    }

    /**
     * 获取点赞菜单是否显示
     *
     * @return
     */
    public static boolean isPraiseMenuConfig() {
        return isPraiseMenuConfig;
    }

    public static void setIsPraiseMenuConfig(boolean isPraiseMenuConfig) {
        CommentMenuManager.isPraiseMenuConfig = isPraiseMenuConfig;
    }

    /**
     * 获取评论菜单是否显示
     *
     * @return
     */
    public static boolean isCommentMenuConfig() {
        return isCommentMenuConfig;
    }

    public static void setIsCommentMenuConfig(boolean isCommentMenuConfig) {
        CommentMenuManager.isCommentMenuConfig = isCommentMenuConfig;
    }

    /**
     * 获取所有的objectType
     *
     * @return
     */
    public List<String> getAllCountObjectType() {
        // A new list is built on each call, with "comment" always first. For example, with praise
        // enabled the result is ["comment", "praise"].
        List<String> object_type = new ArrayList<>();
        object_type.add("comment");
        if (isPraiseMenuConfig()) {
            object_type.add("praise");
        }
        return object_type;
    }
}
