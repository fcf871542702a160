/*
 * Fetches home-page user header data for one user: each retrieveData call makes a new
 * PageHeaderCacheDao from the stored cache key and uid, then hands the request to it.
 */
package com.nd.android.meui.business.command;

import com.nd.android.pagesdk.dao.PageHeaderCacheDao;
import com.nd.smartcan.frame.command.RetrieveDataCommand;
import com.nd.smartcan.frame.dao.CacheDefine.IDataRetrieveListener;

import java.util.Map;

/**
 * 请求个人主页用户信息命令
 *
 */
public class MeGetHomePageHeaderCmd extends RetrieveDataCommand<IDataRetrieveListener> {

    private final PageHeaderCacheDao.CacheExtraKey mCacheExtraKey;
    /**
     * Id of the user whose header is fetched, fixed at construction.
     */
    private final long mUid;

    public MeGetHomePageHeaderCmd(long uid, PageHeaderCacheDao.CacheExtraKey cacheExtraKey) {
        this.mCacheExtraKey = cacheExtraKey;
        this.mUid = uid;
    }


    @Override
    public void retrieveData(IDataRetrieveListener dataListener, Map<String, Object> params, boolean isCache) {

        PageHeaderCacheDao cacheDao = new PageHeaderCacheDao(mCacheExtraKey, mUid);
        // Params and the cache flag pass through unchanged.
        cacheDao.get(dataListener, params, isCache);
    }

}
