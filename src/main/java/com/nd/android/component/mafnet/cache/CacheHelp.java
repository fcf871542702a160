/*
 * Static helpers that each build a new CacheInfoStrategy and pass one call to it. The strategy
 * keeps its entries in a static map, so every new instance sees the same in-memory cache. Entries
 * written by setCache are therefore seen by hasCache, isValid and getCache until delCache or
 * clearCache removes them.
 */
package com.nd.android.component.mafnet.cache;

/**
 * 缓存辅助类
 */
public class CacheHelp {
    /**
     * 是否存在缓存
     *
     * @param key
     * @return 是否存在缓存
     */
    public static boolean hasCache(String key) {
        CacheInfoStrategy cis = new CacheInfoStrategy();
        return cis.has(key);
    }

    /**
     * 缓存是否有效
     *
     * @return 缓存是否有效
     */
    public static boolean isValid(String key) {
        CacheInfoStrategy cis = new CacheInfoStrategy();
        return cis.isValid(key);
    }

    /**
     * 读取缓存
     *
     * @return 缓存数据
     */
    public static <T> CacheInfo<T> getCache(String key) {
        CacheInfo<T> ret = null;
        CacheInfoStrategy<T> cis = new CacheInfoStrategy<T>();
        // The key is checked first, so an absent key gives null without calling getEntity.
        if (cis.has(key))
            ret = cis.getEntity(key);
        return ret;
    }

    /**
     * 设置缓存
     */
    public static <T> void setCache(String key, CacheInfo<T> cls) {
        // A null entry is ignored, so setCache(key, null) leaves any existing entry in place;
        // delCache is the way to remove it.
        if (cls != null) {
            CacheInfoStrategy<T> cis = new CacheInfoStrategy<T>();
            cis.set(key, cls);
        }
    }

    /**
     * 删除数据缓存
     */
    public static void delCache(String key) {
        CacheInfoStrategy cis = new CacheInfoStrategy();
        cis.delete(key);
    }

    /**
     * 清空数据
     */
    public static void clearCache() {
        CacheInfoStrategy cis = new CacheInfoStrategy();
        cis.clear();
    }
}
