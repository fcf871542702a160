package com.nd.smartcan.frame.dao;

import android.os.Handler;

/**
 * Stand-in (maker's page frame): what a cached data access reports.
 */
public class CacheDefine {

    /**
     * Told the cached value (if any) and then the server's, then done; or an exception. The
     * callbacks run on the handler given, or on the fetching thread when it is null.
     */
    public interface IDataRetrieveListener<T> {
        void onCacheDataRetrieve(T model, boolean isExpired);

        void onServerDataRetrieve(T model);

        void done();

        void onException(Exception e);

        Handler getCallBackLooperHandler();
    }
}
