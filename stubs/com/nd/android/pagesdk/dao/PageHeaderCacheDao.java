package com.nd.android.pagesdk.dao;

import com.nd.android.pagesdk.PageManager;
import com.nd.android.pagesdk.bean.PageHeaderInfo;

/**
 * Stand-in (maker's configurable-page SDK): a user's page header, read from
 * {header service}/{uid}; cached per the key the caller gives.
 */
public class PageHeaderCacheDao extends PageCacheDao<PageHeaderInfo> {
    private final CacheExtraKey cacheExtraKey;
    private final long uid;

    /** Gives the part of the cache key that the caller decides. */
    public interface CacheExtraKey {
        String getCacheExtraKey();
    }

    public PageHeaderCacheDao(CacheExtraKey cacheExtraKey, long uid) {
        super(PageHeaderInfo.class);
        this.cacheExtraKey = cacheExtraKey;
        this.uid = uid;
    }

    @Override
    String url() {
        return PageManager.getInstance().getPageHeaderUrl() + "/" + uid;
    }

    @Override
    String cacheKey() {
        return cacheExtraKey == null ? "" : cacheExtraKey.getCacheExtraKey();
    }
}
