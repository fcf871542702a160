/*
 * In-memory cache keyed by string, backed by one static ConcurrentHashMap that all instances share
 * whatever their T. Creating a new strategy for each call therefore still reaches the same
 * entries. A null key makes the map calls throw NullPointerException, as ConcurrentHashMap rejects
 * null keys.
 */
package com.nd.android.component.mafnet.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存存储策略
 */
public class CacheInfoStrategy<T> {
    private static Map<String, CacheInfo> data = new ConcurrentHashMap<String, CacheInfo>();

    public CacheInfoStrategy() {
    }

    public boolean clear() {
        if (data != null) data.clear();
        return false;
    }

    public void delete(String key) {
        try {
            data.remove(key);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
    }

    /**
     * The map stores raw CacheInfo, so this cast is unchecked; reading a key with a different T
     * than it was written with fails only when the result is used.
     */
    @SuppressWarnings("unchecked")
    public CacheInfo<T> getEntity(String key) {
        return data != null && data.containsKey(key) ? data.get(key) : null;
    }

    public void set(String key, CacheInfo<T> entity) {
        if (entity != null) data.put(key, entity);
    }

    public boolean has(String key) {
        return data == null ? false : data.containsKey(key);
    }

    public boolean isValid(String key) {
        if (data == null) {
            return false;
        }
        // Example: startTime 1000 and validLength 500 stay valid up to a current time of 1500
        // inclusive, and are invalid at 1501.
        CacheInfo<T> entity = getEntity(key);
        // 无缓存视为无效
        return entity != null
                && TimeValidUtil.isValid(entity.getStartTime(),
                entity.getValidLength(), System.currentTimeMillis());
    }
}
