package com.nd.android.pagesdk.dao;

import com.nd.android.pagesdk.PageManager;
import com.nd.android.pagesdk.bean.PageInfo;

/**
 * Stand-in (maker's configurable-page SDK): a configured page of a business, read from
 * {base}/pages/{bizType}/{pageName}; cached per the key the caller gives (e.g. per user).
 */
public class PageInfoCacheDao extends PageCacheDao<PageInfo> {
    private final String bizType;
    private final String pageName;
    private final CacheExtraKey cacheExtraKey;

    /** Gives the part of the cache key that the caller decides. */
    public interface CacheExtraKey {
        String getCacheExtraKey();
    }

    public PageInfoCacheDao(String bizType, String pageName, CacheExtraKey cacheExtraKey) {
        super(PageInfo.class);
        this.bizType = bizType;
        this.pageName = pageName;
        this.cacheExtraKey = cacheExtraKey;
    }

    @Override
    String url() {
        return PageManager.getInstance().getBaseUrl() + "/pages/" + bizType + "/" + pageName;
    }

    @Override
    String cacheKey() {
        return cacheExtraKey == null ? "" : cacheExtraKey.getCacheExtraKey();
    }
}
