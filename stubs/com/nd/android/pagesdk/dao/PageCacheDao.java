package com.nd.android.pagesdk.dao;

import android.os.Handler;

import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.datalayer.network.ClientResource;
import com.nd.smartcan.frame.dao.CacheDefine.IDataRetrieveListener;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in (maker's configurable-page SDK): reads a page document from its service, keeping the
 * last answer in memory per address and cache key. When asked to use the cache, the kept answer
 * is told first (expired after five minutes), then the server's; then done.
 */
abstract class PageCacheDao<T> {
    private static final long EXPIRE_MS = 5 * 60 * 1000L;
    private static final Map<String, Object[]> CACHE = new ConcurrentHashMap<String, Object[]>();
    private final Class<T> type;

    PageCacheDao(Class<T> type) {
        this.type = type;
    }

    abstract String url();

    abstract String cacheKey();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void get(final IDataRetrieveListener listener, Map<String, Object> params, boolean isCache) {
        String url = url();
        String key = url + "#" + cacheKey();
        Object[] kept = CACHE.get(key);
        if (isCache && kept != null) {
            final Object model = kept[0];
            final boolean expired = System.currentTimeMillis() - (Long) kept[1] > EXPIRE_MS;
            deliver(listener, new Runnable() {
                @Override
                public void run() {
                    listener.onCacheDataRetrieve(model, expired);
                }
            });
        }
        try {
            final T model = new ClientResource(url).get(type);
            CACHE.put(key, new Object[]{model, System.currentTimeMillis()});
            deliver(listener, new Runnable() {
                @Override
                public void run() {
                    listener.onServerDataRetrieve(model);
                }
            });
        } catch (final ResourceException e) {
            deliver(listener, new Runnable() {
                @Override
                public void run() {
                    listener.onException(new DaoException(e.getStatus().getCode(), e.getMessage()));
                }
            });
        }
        deliver(listener, new Runnable() {
            @Override
            public void run() {
                listener.done();
            }
        });
    }

    private static void deliver(IDataRetrieveListener<?> listener, Runnable callback) {
        Handler handler = listener.getCallBackLooperHandler();
        if (handler == null) {
            callback.run();
        } else {
            handler.post(callback);
        }
    }
}
