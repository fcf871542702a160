/*
 * Reads and writes string values in named SharedPreferences files through one process-wide
 * instance. Every value is stored as its toString form and read back as a String, whatever type
 * the caller passed.
 */
package com.core.sp;

import android.content.Context;

/**
 * 按文件名读写 SharedPreferences 中的字符串值。同一进程只有一个实例，之后的调用沿用第一次的上下文；
 * 值以明文保存，口令不用于加密。
 */
public class SharedPreferencesManager {
    private static SharedPreferencesManager sInstance;

    private final Context mContext;

    /**
     * The arguments only matter on the first call. Later calls return the existing instance and
     * ignore them.
     */
    public static synchronized SharedPreferencesManager getInstance(Context context, String password) {
        if (sInstance == null) {
            sInstance = new SharedPreferencesManager(context);
        }
        return sInstance;
    }

    private SharedPreferencesManager(Context context) {
        mContext = context;
    }

    /**
     * A non-null default is converted with toString, so a default of 5 comes back as the String
     * "5" when the key is absent.
     */
    public Object getParam(String fileName, String key, Object defaultValue) {
        return mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * apply writes asynchronously. A null value goes to putString as null, which SharedPreferences
     * treats as removing the key.
     */
    public void setParam(String fileName, String key, Object value) {
        mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
                .putString(key, value == null ? null : value.toString()).apply();
    }
}
