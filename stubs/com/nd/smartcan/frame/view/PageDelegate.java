package com.nd.smartcan.frame.view;

import android.content.Context;

import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.frame.command.RetrieveDataCommand;

import java.util.Map;

/**
 * Stand-in (maker's page frame): runs a page's commands off the main thread.
 */
public class PageDelegate {
    private final Context context;

    public PageDelegate(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void postCommand(final RetrieveDataCommand command, final Object listener, final Map<String, Object> params,
                            final boolean isCache) {
        ExecutorsHelper.instance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                command.retrieveData(listener, params, isCache);
            }
        });
    }
}
