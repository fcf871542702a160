package com.nd.smartcan.frame.dao;

import android.os.Handler;

/**
 * Stand-in (maker's app frame): the listener of a cached data retrieval.
 */
public class CacheDefine {
    public interface IDataRetrieveListener<T> {
        void onCacheDataRetrieve(T model, boolean isExpired);

        void onServerDataRetrieve(T model);

        void done();

        void onException(Exception e);

        Handler getCallBackLooperHandler();
    }
}
