/*
 * Keeps user ids mapped to real names in memory, shared through one lazily created instance.
 * Entries come in singly or from a UserInfo list, and are read, checked and removed by id. A null
 * or empty key is ignored throughout: reads give null or false, and writes and removals are
 * skipped with false.
 */
package com.nd.android.slp.teacher.biz;

import android.text.TextUtils;

import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameCacheBiz {
    public RealNameCacheBiz() {
    }

    private static RealNameCacheBiz instance = null;

    private Map<String, String> mNameMap = new HashMap<String, String>();

    /**
     * Created on first call and reused afterwards, so every caller shares one map.
     */
    public static RealNameCacheBiz instance() {
        if (instance == null) {
            instance = new RealNameCacheBiz();
        }
        return instance;
    }


    /**
     * Returns null both for an empty key and for an id never stored, and also when the stored name
     * itself is null.
     */
    public String get(String key) {
        String name = null;
        if (!TextUtils.isEmpty(key)) {
            name = mNameMap.get(key);
        }
        return name;
    }

    /**
     * A null or empty list adds nothing; each user goes through put(UserInfo), so bad entries are
     * skipped one by one.
     */
    public void putAll(List<UserInfo> users) {
        if (!EmptyUtil.isEmpty(users)) {
            for (UserInfo user : users) {
                put(user);
            }
        }
    }

    public boolean put(UserInfo user) {
        boolean ret = false;
        if (user != null) {
            // The real name is stored even when null. The result is false for a null user or an
            // empty id.
            ret = put(user.getId(), user.getReal_name());
        }
        return ret;
    }

    public boolean put(final String key, final String value) {
        boolean ret = false;
        if (!TextUtils.isEmpty(key)) {
            mNameMap.put(key, value);
            ret = true;
        }
        return ret;
    }

    /**
     * Returns true for any non-empty key, whether or not it was present.
     */
    public boolean remove(String key) {
        boolean ret = false;
        if (!TextUtils.isEmpty(key)) {
            mNameMap.remove(key);
            ret = true;
        }
        return ret;
    }

    public boolean contain(String key) {
        boolean ret = false;
        if (!TextUtils.isEmpty(key)) {
            ret = mNameMap.containsKey(key);
        }
        return ret;
    }
}
