package com.nd.smartcan.frame.view;

import android.content.Context;

import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.frame.command.RetrieveDataCommand;
import com.nd.smartcan.frame.dao.CacheDefine;

import java.util.Map;

/**
 * Stand-in (maker's app frame): runs a page's data commands in the background; the command
 * reports to the listener, a command that throws reports the exception and done.
 */
public class PageDelegate {
    public PageDelegate(Context context) {
    }

    public <L> void postCommand(final RetrieveDataCommand<L> command, final L listener,
                                final Map<String, Object> params, final boolean isCache) {
        ExecutorsHelper.instance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    command.retrieveData(listener, params, isCache);
                } catch (RuntimeException e) {
                    if (listener instanceof CacheDefine.IDataRetrieveListener) {
                        ((CacheDefine.IDataRetrieveListener) listener).onException(e);
                        ((CacheDefine.IDataRetrieveListener) listener).done();
                    }
                }
            }
        });
    }
}
