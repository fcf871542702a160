/*
 * Fetches home-page navigation data: each retrieveData call builds a new PageInfoCacheDao from the
 * MYPAGE business type, a page name picked by the own-page flag, and the stored cache key.
 */
package com.nd.android.meui.business.command;

import com.nd.android.meui.business.MeConst;
import com.nd.android.pagesdk.dao.PageInfoCacheDao;
import com.nd.smartcan.frame.command.RetrieveDataCommand;
import com.nd.smartcan.frame.dao.CacheDefine.IDataRetrieveListener;

import java.util.Map;

/**
 * 请求个人主页导航命令
 */
public class MeGetHomePageCmd extends RetrieveDataCommand<IDataRetrieveListener> {

    private final PageInfoCacheDao.CacheExtraKey mCacheExtraKey;
    private final boolean mIsMyHomePage;

    public MeGetHomePageCmd(boolean isMyHomePage, PageInfoCacheDao.CacheExtraKey cacheExtraKey) {
        this.mCacheExtraKey = cacheExtraKey;
        this.mIsMyHomePage = isMyHomePage;
    }


    @Override
    public void retrieveData(IDataRetrieveListener dataListener, Map<String, Object> params, boolean isCache) {

        // True selects "mypage" and false selects "otherpage", so the flag decides whose page
        // layout the DAO loads.
        String pageName = mIsMyHomePage ? "mypage" : "otherpage";
        PageInfoCacheDao cacheDao =  new PageInfoCacheDao(MeConst.BIZ_TYPE,pageName, mCacheExtraKey);
        // Listener, params and cache flag are passed on unchanged, and results come back through
        // the listener.
        cacheDao.get(dataListener, params, isCache);
    }



}
