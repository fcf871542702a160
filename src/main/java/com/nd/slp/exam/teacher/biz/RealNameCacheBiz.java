/*
 * Keeps users' real names in an in-memory map keyed by user id, shared through a lazily created
 * singleton. Both putAll and put(UserInfo) end up in put(uid, name), while get, remove and contain
 * read or change the same map. Every method ignores a null or empty uid, and reports that by
 * returning null or false.
 */
package com.nd.slp.exam.teacher.biz;

import android.text.TextUtils;

import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 真实姓名缓存
 */
public class RealNameCacheBiz {

    /**
     * Created on the first instance() call. The public constructor still allows separate caches,
     * each with its own map.
     */
    private static RealNameCacheBiz instance;

    /**
     * Names are stored without a null check, so a null from get can mean either an unknown uid or
     * a stored null name; contain tells the two apart.
     */
    private Map<String, String> mNameMap;

    public RealNameCacheBiz() {
        super();
        mNameMap = new HashMap<>();
    }

    public static RealNameCacheBiz instance() {
        if (instance == null) {
            instance = new RealNameCacheBiz();
        }
        return instance;
    }

    /**
     * 获取缓存的真实姓名
     * @param uid 用户uid
     * @return 真实姓名
     */
    public String get(String uid) {
        // Returns null for an empty uid as well as for a uid that has never been cached.
        String name = null;
        if (!TextUtils.isEmpty(uid)) {
            name = mNameMap.get(uid);
        }
        return name;
    }

    /**
     * 将用户信息缓存下来
     * @param userInfos 用户信息列表
     */
    public void putAll(List<UserInfo> userInfos) {
        // A null or empty list adds nothing; null entries in the list are skipped by
        // put(UserInfo).
        if (!EmptyUtil.isEmpty(userInfos)) {
            for (UserInfo userInfo : userInfos) {
                put(userInfo);
            }
        }
    }

    /**
     * 将用户信息缓存下来
     * @param userInfo 用户信息
     * @return true表示存储成功；false表示未进行存储
     */
    public boolean put(UserInfo userInfo) {
        boolean isPut = false;
        if (userInfo != null) {
            // A later put with the same id overwrites the earlier name.
            isPut = put(userInfo.getId(), userInfo.getReal_name());
        }
        return isPut;
    }


    /**
     * 将信息缓存下来
     * @param uid 用户uid
     * @param name 真实姓名
     * @return true表示存储成功；false表示未进行存储
     */
    public boolean put(String uid, String name) {
        boolean isPut = false;
        if (!TextUtils.isEmpty(uid)) {
            mNameMap.put(uid, name);
            isPut = true;
        }
        return isPut;
    }

    /**
     * 清除某个用户缓存
     * @param uid 用户uid
     * @return true表示删除成功；false表示未进行删除
     */
    public boolean remove(String uid) {
        boolean isRemove = false;
        if (!TextUtils.isEmpty(uid)) {
            // Returns true even when the uid was not in the cache.
            mNameMap.remove(uid);
            isRemove = true;
        }
        return isRemove;
    }


    /**
     * 缓存是否包含某个用户
     * @param uid 用户uid
     * @return true存在；false不存在
     */
    public boolean contain(String uid) {
        boolean isContain = false;
        if (!TextUtils.isEmpty(uid)) {
            isContain = mNameMap.containsKey(uid);
        }
        return isContain;
    }
}
