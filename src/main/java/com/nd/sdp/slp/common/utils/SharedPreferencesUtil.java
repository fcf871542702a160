/*
 * Saves per-user flags in one private preferences file, named by SLP_SHARED_PREFERENCES. Each key
 * is a fixed prefix from Keys followed by the user id. Every getter and setter opens the file
 * again through getSharedPreferences, and setters write at once with commit. It stores two values:
 * whether the user skipped binding, and a string marking whether base info exists.
 */
package com.nd.sdp.slp.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

/**
 * SharedPreferences 工具类
 */
public class SharedPreferencesUtil {
    private static final String SLP_SHARED_PREFERENCES = "slp-shared-preferences";

    public class Keys {
        // 用户是否忽略绑定
        public static final String IS_IGNORE_BINDING_PREFIX = "is_ignore_binding_";
        // 判断用户是否有 基础信息
        public static final String KEY_BASE_INFO_EXISTS = "key_base_info_exists";
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SLP_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Each call makes a new editor, so two setters are two separate disk writes.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }


    /**
     * For user "42" the key is "is_ignore_binding_42". A user with no stored value counts as not
     * ignoring.
     */
    public static boolean isIgnoreBind(@NonNull Context context, @NonNull String userId) {
        return getSharedPreferences(context).getBoolean(Keys.IS_IGNORE_BINDING_PREFIX + userId, false);
    }

    /**
     * Returns commit's result, which is true only when the value reached storage.
     */
    public static boolean setIgnoreBind(@NonNull Context context, @NonNull String userId, @NonNull boolean isIgnore) {
        return getEditor(context).putBoolean(Keys.IS_IGNORE_BINDING_PREFIX + userId, isIgnore).commit();
    }

    public static String getBaseInfoExists(@NonNull Context context, @NonNull String userId) {
        return getSharedPreferences(context).getString(Keys.KEY_BASE_INFO_EXISTS + userId, "");
    }

    /**
     * Unlike setIgnoreBind, the commit result is dropped, so a failed write goes unseen.
     */
    public static void setBaseInfoExists(@NonNull Context context, @NonNull String userId, String exists) {
        getEditor(context).putString(Keys.KEY_BASE_INFO_EXISTS + userId, exists).commit();
    }
}
